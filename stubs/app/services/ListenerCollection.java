package app.services;

import java.util.Set;

/**
 * Stand-in for the ads SDK's listener collection over a set of listeners.
 */
public final class ListenerCollection {
    public final Set listeners;

    public ListenerCollection(Set listeners) {
        this.listeners = listeners;
    }
}
