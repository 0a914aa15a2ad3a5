package app.services;

import java.util.concurrent.Executors;

/**
 * Stand-in for the ads SDK's background executors: DEFAULT runs tasks off the calling thread.
 */
public final class BackgroundExecutors {
    public static final TaskExecutor DEFAULT = Executors.newCachedThreadPool()::execute;
}
