/*
 * Adapts an OnSuccessListener so that it runs on the given executor only for a task that completed
 * successfully and was not cancelled. The listener receives the task's result.
 */
package taskimpl;

import java.util.concurrent.Executor;

import tasks.CompletionCallback;
import tasks.OnSuccessListener;
import tasks.Task;

/**
 * 成功监听包装类
 */
public final class SuccessListenerWrapper<TResult> implements CompletionCallback<TResult> {

    private final Object  lock = new Object();

    private OnSuccessListener<TResult> listener;

    private Executor executor;

    SuccessListenerWrapper(Executor executor, OnSuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {

        //如果任务成功的....
        if (task.isSuccessful() && !task.isCanceled()) {
            //那就在线程池中,等着被调用
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // getResult is called on the executor thread. TaskImpl.getResult throws only
                    // when an exception is stored, and isSuccessful has already required that none
                    // is.
                    synchronized (lock) {
                        //是否,有成功监听
                        if (listener != null) {
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
