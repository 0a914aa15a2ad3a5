package app.services;

/**
 * Stand-in for the ads SDK's event listener, handed to its client; no event reaches it here.
 */
public final class AdEventListener {
}
