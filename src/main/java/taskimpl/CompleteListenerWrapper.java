/*
 * Adapts an OnCompleteListener to CompletionCallback. Every outcome (success, failure or
 * cancellation) is forwarded to the listener on the given executor.
 */
package taskimpl;

import java.util.concurrent.Executor;

import tasks.CompletionCallback;
import tasks.OnCompleteListener;
import tasks.Task;

/**
 * 执行完成监听包装类
 */
public final class CompleteListenerWrapper<TResult> implements CompletionCallback<TResult> {

    private final Object  lock = new Object();

    private OnCompleteListener<TResult> listener;

    Executor executor;

    CompleteListenerWrapper(Executor executor, OnCompleteListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // There is no outcome check, unlike the other wrappers. The task itself is passed on, so
        // the listener can inspect its state.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }
}
