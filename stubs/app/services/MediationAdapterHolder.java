package app.services;

/**
 * Stand-in for the ads SDK's holder of the mediation adapter that loads an ad.
 */
public final class MediationAdapterHolder {
    public final Object adapter;

    public MediationAdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
