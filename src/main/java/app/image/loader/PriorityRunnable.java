package app.image.loader;

import com.androidnetworking.common.Priority;

/**
 * A task for PriorityThreadPoolExecutor: its priority, then its sequence number, order the queue.
 */
public abstract class PriorityRunnable implements Runnable {

    private final Priority priority;

    public final int sequence;

    public PriorityRunnable(Priority priority, int sequence) {
        this.priority = priority;
        this.sequence = sequence;
    }

    public Priority getPriority() {
        return priority;
    }
}
