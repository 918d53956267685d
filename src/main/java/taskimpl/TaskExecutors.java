/*
 * Supplies two kinds of executor for task work. The first is a new thread pool sized from the
 * processor count. The second is a single shared executor that posts each Runnable to the Android
 * main looper.
 */
package taskimpl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务执行器
 */
public final class TaskExecutors {

    private static final TaskExecutors INSTANCE = new TaskExecutors();

    /**
     * Example: with 4 processors, CORE_POOL_SIZE is 5 and MAX_POOL_SIZE is 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;

    private final Executor mainThreadExecutor = new MainThreadExecutor();

    /**
     * 初始化一个线程池，线程数量取决于处理器的核心数。
     */
    public static ExecutorService newThreadPool() {
        // The work queue is an unbounded LinkedBlockingQueue, so the pool never starts more than
        // the core number of threads, and extra work waits in the queue. Idle threads, core ones
        // included, end after one second. Each call returns a separate pool.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        //核心线程可以超时
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    /**
     * 返回用于在应用程序的主（UI）线程上执行 {@link Runnable}s 。
     */
    public static Executor mainThread() {
        return INSTANCE.mainThreadExecutor;
    }

    /**
     * 主线程执行器
     */
    static final class MainThreadExecutor implements Executor {

        private MainThreadExecutor() {
        }

        /**
         * 在主线程上执行异步任务
         */
        @Override
        public final void execute(Runnable command) {
            // A new Handler is made for each command. Posting only queues the Runnable, so execute
            // returns before the command runs, even when called on the main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
