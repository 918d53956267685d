/*
 * Creates plain threads whose tasks first apply the Android thread priority given at construction
 * and then run.
 */
package app.concurrent.executor;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/*
*
* PriorityThreadFactory - a class which sets the priority of the thread you create
*
*/

public class PriorityThreadFactory implements ThreadFactory {
    private final int priority;
    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        // Process.setThreadPriority acts on the calling thread, so the call must run inside the
        // new thread; a failure is swallowed and the task still runs.
        Runnable wrapperRunnable = () -> {
            try {
                Process.setThreadPriority(PriorityThreadFactory.this.priority);
            } catch (Throwable ignored) {
            }
            runnable.run();
        };
        return new Thread(wrapperRunnable);
    }
}
