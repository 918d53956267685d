/*
 * Wraps two shared executors, a general pool and a five-thread scheduled pool, behind static
 * methods. Every submit and schedule method calls init first, which builds both pools under the
 * class lock if they are absent, so callers need no setup. shutdown stops both pools and clears
 * them, and the next call builds new ones.
 */
package com.huawei.eturboutils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Description thread pool.
 *
 */
public class ThreadPool {
    /**
     * Null before the first init and after shutdown.
     */
    private static ExecutorService executor;

    private static boolean isInit;

    /**
     * Create two thread pools.
     */
    public static synchronized void init() {
        if (isInit) {
            return;
        }
        // Uses 50 core and 100 maximum threads, and idle non-core threads are dropped after 60
        // seconds. With an unbounded queue, extra tasks wait in the queue once 50 threads are busy
        // instead of starting new threads.
        executor = new ThreadPoolExecutor(50, 100, 60,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        scheduledExecutor = Executors.newScheduledThreadPool(5);
        isInit = true;
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones. The next submit or schedule builds
     * fresh pools.
     */
    public static synchronized void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
        }
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
        }
        isInit = false;
        executor = null;
        scheduledExecutor = null;
    }


    /**
     * Submit a runnable process.
     *
     * @param run
     * @return
     */
    public static Future<?> submit(Runnable run) {
        // Each submit and schedule method creates the pools on demand.
        init();
        return executor.submit(run);
    }

    /**
     * Submit a callable process and return a result.
     *
     * @param call
     * @return
     */
    public static <T> Future<T> submit(Callable<T> call) {
        init();
        return executor.submit(call);
    }

    private ThreadPool() {
    }

    /**
     * True before first use and after shutdown, when both pools are either null or stopped.
     */
    public static boolean isShutDown() {
        return (executor == null || executor.isShutdown())
                && (scheduledExecutor == null || scheduledExecutor.isShutdown());
    }

    private static ScheduledExecutorService scheduledExecutor;

    public static ScheduledFuture<?> schedule(Runnable run, long delay, TimeUnit unit) {
        init();
        return scheduledExecutor.schedule(run, delay, unit);
    }

    public static ScheduledFuture<?> scheduleAtFixedRate(Runnable run, long initialDelay, long
            delay, TimeUnit unit) {
        init();
        // A fixed rate times each run from the start of the previous one; scheduleWithFixedDelay
        // below waits the full delay after each run ends.
        return scheduledExecutor.scheduleAtFixedRate(run, initialDelay, delay, unit);
    }

    public static ScheduledFuture<?> scheduleWithFixedDelay(Runnable run, long initialDelay, long
            delay, TimeUnit unit) {
        init();
        return scheduledExecutor.scheduleWithFixedDelay(run, initialDelay, delay, unit);
    }
}
