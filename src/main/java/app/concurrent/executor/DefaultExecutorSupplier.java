/*
 * Builds the three executors the app hands out: a fixed network pool, a fixed two-thread
 * lightweight pool and a main-thread poster. All three are created once in the constructor, and
 * every getter returns those same instances.
 */
package app.concurrent.executor;

import android.os.Process;

import java.util.concurrent.Executor;

public class DefaultExecutorSupplier implements ExecutorSupplier {
    /**
     * Twice the core count plus one, so a 4-core device gets 9 network threads.
     */
    public static final int MAX_THREAD_COUNT = Runtime.getRuntime().availableProcessors() * 2 + 1;
    private final PriorityThreadPoolExecutor networkExecutor;
    private final PriorityThreadPoolExecutor lightweightExecutor;
    private final Executor mainThreadExecutor;

    public DefaultExecutorSupplier() {
        // Both pools share one factory, so every pool worker runs at background priority.
        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
        networkExecutor = new PriorityThreadPoolExecutor(MAX_THREAD_COUNT, priorityThreadFactory);
        lightweightExecutor = new PriorityThreadPoolExecutor(2, priorityThreadFactory);
        mainThreadExecutor = new MainThreadExecutor();
    }

    @Override
    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public PriorityThreadPoolExecutor getLightweightExecutor() {
        return lightweightExecutor;
    }

    @Override
    public PriorityThreadPoolExecutor getNetworkExecutor() {
        return networkExecutor;
    }
}
