package app.services;

/**
 * Stand-in for the ads SDK's delegating provider: delegate is set after it is made.
 */
public final class ProviderHolder implements ValueProvider {
    public ValueProvider delegate;

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
