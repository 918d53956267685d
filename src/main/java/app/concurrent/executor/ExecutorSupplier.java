/*
 * Contract for handing out network, lightweight and main-thread executors to callers.
 */
package app.concurrent.executor;

import java.util.concurrent.Executor;

public interface ExecutorSupplier {
    PriorityThreadPoolExecutor getNetworkExecutor();

    PriorityThreadPoolExecutor getLightweightExecutor();

    Executor getMainThreadExecutor();
}
