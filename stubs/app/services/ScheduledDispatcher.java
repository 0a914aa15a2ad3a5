package app.services;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the ads SDK's scheduled dispatcher: it keeps the executor, the scheduler and the
 * listeners it dispatches to.
 */
public final class ScheduledDispatcher {
    public final TaskExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final ListenerCollection listeners;

    public ScheduledDispatcher(TaskExecutor executor, ScheduledExecutorService scheduler, ListenerCollection listeners) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.listeners = listeners;
    }
}
