package app.services;

/**
 * Stand-in for the ads SDK's client utilities.
 */
public final class AdClientUtil {
    public static final AdClientHelper HELPER = new AdClientHelper();
}
