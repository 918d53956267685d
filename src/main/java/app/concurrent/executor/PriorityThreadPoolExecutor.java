/*
 * Fixed-size pool whose queue is a PriorityBlockingQueue, so waiting tasks run by priority rather
 * than by arrival. submit wraps each task in a comparable future that orders first by its Priority
 * and then by its sequence number.
 */
package app.concurrent.executor;

import com.androidnetworking.common.Priority;

import app.image.loader.PriorityRunnable;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPoolExecutor extends ThreadPoolExecutor {

    PriorityThreadPoolExecutor(int poolSize, ThreadFactory threadFactory) {
        // Core and maximum sizes match, so the pool never grows beyond poolSize threads.
        super(poolSize, poolSize, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(), threadFactory);
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        // Only PriorityRunnable tasks are accepted; any other Runnable fails this cast with a
        // ClassCastException.
        PriorityFutureTask futureTask = new PriorityFutureTask((PriorityRunnable) runnable);
        execute(futureTask);
        return futureTask;
    }

    private static final class PriorityFutureTask extends FutureTask<PriorityRunnable> implements Comparable<PriorityFutureTask> {
        private final PriorityRunnable task;

        public PriorityFutureTask(PriorityRunnable priorityRunnable) {
            super(priorityRunnable, null);
            this.task = priorityRunnable;
        }

        @Override
        public int compareTo(PriorityFutureTask another) {
            Priority p1 = task.getPriority();
            Priority p2 = another.task.getPriority();

            // A higher ordinal is dequeued first: ordinals 3 and 1 give 1 - 3 = -2, so this task
            // leads. On equal priority the lower sequence goes first, which keeps FIFO order.
            return p1 == p2 ? task.sequence - another.task.sequence :
                    p2.ordinal() - p1.ordinal();
        }
    }
}
