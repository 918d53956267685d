package tasks;

import java.util.concurrent.Executor;

import taskimpl.TaskExecutors;

/** Where task listeners run: callbacks on the main thread, internal bookkeeping in place. */
public final class ListenerExecutors {
    private static final Executor IMMEDIATE = Runnable::run;

    private ListenerExecutors() {
    }

    public static Executor callbackExecutor() {
        return TaskExecutors.mainThread();
    }

    public static Executor internalExecutor() {
        return IMMEDIATE;
    }
}
