/*
 * Adapts an OnFailureListener so that it fires only for a task that finished neither successfully
 * nor by cancellation. The task's exception is handed over on the given executor.
 */
package taskimpl;

import java.util.concurrent.Executor;

import tasks.CompletionCallback;
import tasks.OnFailureListener;
import tasks.Task;

/**
 * 错误监听包装类
 */
public final class FailureListenerWrapper<TResult> implements CompletionCallback<TResult> {

    private final Object  lock = new Object();

    private OnFailureListener listener;

    private Executor executor;

    FailureListenerWrapper(Executor executor, OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onComplete(final Task<TResult> task) {
        //如果任务没有成功,也没取消(那就是失败了)
        if (!task.isSuccessful() && !task.isCanceled()) {
            //在线程池里面干活
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // A cancelled task is left out even though isSuccessful is false for it, so
                    // cancellation reaches only cancel listeners. getException is read when the
                    // runnable runs; in TaskImpl the exception no longer changes once the task is
                    // complete.
                    synchronized (lock) {
                        //是否,有错误监听
                        if (listener != null) {
                            //监听回调异常信息
                            listener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }
}
