package app.services;

/**
 * Stand-in for the ads SDK's client helper, which the app only reads.
 */
public final class AdClientHelper {
}
