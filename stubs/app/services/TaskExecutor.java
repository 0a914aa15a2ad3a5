package app.services;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ads SDK's task executor.
 */
public interface TaskExecutor extends Executor {
}
