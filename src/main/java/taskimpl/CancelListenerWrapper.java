/*
 * Adapts an OnCanceledListener to the CompletionCallback that a task calls when it finishes. The
 * listener runs on the chosen executor only when the task ended by cancellation.
 */
package taskimpl;

import java.util.concurrent.Executor;

import tasks.CompletionCallback;
import tasks.OnCanceledListener;
import tasks.Task;

/**
 * 取消监听包装类
 */
public final class CancelListenerWrapper<TResult> implements CompletionCallback<TResult> {

    private final Object lock = new Object();

    private OnCanceledListener listener;
    private Executor executor;

    CancelListenerWrapper(Executor executor, OnCanceledListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onComplete(final Task<TResult> task) {
        //如果该任务,已经被取消了...
        if (task.isCanceled()) {
            // Success and failure dispatch nothing. The check runs on the completing thread, while
            // the listener runs later on the executor, holding this wrapper's own lock.
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (lock) {
                        //监听器不为空时回调
                        if (listener != null) {
                            listener.onCanceled();
                        }
                    }
                }
            });
        }
    }
}
