package mediation;

import ads.LoadError;

/**
 * Stand-in for the ads SDK's mediation load callback.
 */
public interface MediationLoadCallback {
    void onFailure(LoadError error);
}
