package app.services;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ads SDK's thread pools for off-thread initialization.
 */
public final class ExecutorPool {
    public static final Executor background = BackgroundExecutors.DEFAULT;
    public static final Executor secondary = Executors.newSingleThreadExecutor();
}
