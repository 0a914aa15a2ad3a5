package app.services;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ads SDK's listener module: each registered listener is paired with the executor
 * it is to run on.
 */
public final class ListenerSetModule {
    public static Set<Map.Entry<Object, TaskExecutor>> provideListeners(ListenerRegistry registry, TaskExecutor executor) {
        Set<Map.Entry<Object, TaskExecutor>> listeners = new LinkedHashSet<>();
        for (Object listener : registry.listeners) {
            listeners.add(new AbstractMap.SimpleImmutableEntry<>(listener, executor));
        }
        return listeners;
    }
}
