package app.services;

/**
 * Stand-in for the ads SDK's injection provider.
 */
public interface ValueProvider {
    Object get();
}
