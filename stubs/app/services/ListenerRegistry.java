package app.services;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's registry of event listeners.
 */
public final class ListenerRegistry {
    public final List<Object> listeners = new ArrayList<>();
}
