/*
 * Holds the state of one asynchronous result. It completes once, through setResult, setException
 * or trySetCanceled, and then runs every waiting CompletionCallback. Each OnSuccess, OnFailure,
 * OnCanceled or OnComplete listener is wrapped in a callback that filters by outcome and runs the
 * listener on an executor. All state except the canceled flag is guarded by one lock. The first
 * completing call wins, and later ones are ignored.
 */
package taskimpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.CompletionCallback;
import tasks.ListenerExecutors;
import tasks.OnCanceledListener;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;

public final class TaskImpl<TResult> extends Task<TResult> {

    /**
     * 自身监听集合(默认没有监听器)
     */
    private List<CompletionCallback<TResult>> listeners = new ArrayList<>();
    /**
     * 是否,工作已经完成了
     */
    private boolean completed;
    /**
     * 异常信息
     */
    private Exception exception;
    /**
     * 任务锁
     */
    private final Object lock = new Object();
    /**
     * 工作结果
     */
    private TResult result;
    /**
     * 是否,任务取消了
     */
    private volatile boolean canceled;

    /**
     * Completion is checked and the listener enqueued under the lock, but the callback is called
     * outside it when the task is already complete. A listener added after completion therefore
     * still fires, and none is lost between the check and the notification.
     */
    private Task<TResult> addListener(CompletionCallback<TResult> listener) {
        boolean completed;

        synchronized (lock) {

            completed = isComplete();

            if (!completed) {
                listeners.add(listener);
            }
        }

        if (completed) {
            //完成该监听
            listener.onComplete(this);
        }

        return this;
    }

    /**
     * Called only from the three completion setters while they hold the lock, so a concurrent
     * addListener waits and then sees completed as true. Callbacks run in registration order, and
     * the wrappers only post to executors here. Nulling the list afterwards does not affect
     * addListener, which never appends once the task is complete.
     */
    private void notifyListeners() {

        synchronized (lock) {

            for (CompletionCallback<TResult> listener : listeners) {

                try {
                    //完成监听回调
                    listener.onComplete(this);
                } catch (RuntimeException e) {
                    // A RuntimeException from a callback ends the loop, so later listeners are not
                    // called. It propagates out of the setter after the outcome has already been
                    // stored.
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            listeners = null;
        }


    }

    @Override
    public final Task<TResult> addOnCanceledListener (Executor executor, OnCanceledListener listener) {
        //添加一个,取消监听........
        return addListener(new CancelListenerWrapper<>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return addListener(new CompleteListenerWrapper<>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // The one-argument overloads use ListenerExecutors.callbackExecutor, whereas Tasks.whenAll
        // registers with ListenerExecutors.internalExecutor.
        return addOnCompleteListener(ListenerExecutors.callbackExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addListener(new FailureListenerWrapper<>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(ListenerExecutors.callbackExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        return addListener(new SuccessListenerWrapper<>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(ListenerExecutors.callbackExecutor(), listener);
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * Returns the stored value even for a cancelled or still pending task, where it is null. Only
     * a stored exception is rethrown, wrapped in a RuntimeException.
     */
    @Override
    public final TResult getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /**
     * Reads the volatile flag without taking the lock; the flag is written only inside
     * trySetCanceled, under the lock.
     */
    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    /**
     * Example: after setResult(null) this returns true, because success depends on completion, no
     * cancellation and no exception, not on a non-null result.
     */
    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return completed && !isCanceled() && exception == null;
        }
    }

    /**
     * 异常设置标记
     *
     * @param e 异常信息
     */
    public final void setException(Exception e) {
        // With a null e the task still completes, and isSuccessful then reports true because no
        // exception is stored.
        synchronized (lock) {
            //如果任务已经完成了,那就不需要设置了
            if (completed) return;
            //标记任务完成
            completed = true;
            // The exception is stored before notifyListeners runs, so FailureListenerWrapper sees
            // it through getException.
            exception = e;
            //同一个任务锁,唤醒全部
            lock.notifyAll();
            //通知全部监听器进行完成监听
            notifyListeners();
        }
    }

    /**
     * 设置结果数据
     */
    public final void setResult(TResult result) {
        // A second setResult, or a call after setException or trySetCanceled, returns silently and
        // the first outcome stays.
        synchronized (lock) {
            //如果任务已经完成了,那就不需要设置了
            if (completed) return;
            //标记任务完成
            completed = true;
            //数据结果
            this.result = result;
            //同一个锁,唤醒全部线程
            lock.notifyAll();
            //通知全部监听器进行完成监听
            notifyListeners();
        }
    }

    /**
     * 设置工作任务,取消
     *
     * @return 是否成功标记为取消(任务已经完成时返回 false)
     */
    public final boolean trySetCanceled() {
        // Unlike the other setters, this reports whether it won: true on a pending task, false
        // once any outcome is set. The canceled flag is set before listeners are notified, so the
        // cancel wrapper sees it.
        synchronized (lock) {
            //如果任务已经完成了,那就不需要设置了
            if (completed) return  false;
            //标记任务完成
            completed = true;
            //设置任务取消了
            canceled = true;
            //同一个锁,唤醒全部
            lock.notifyAll();
            //通知全部监听器进行完成监听
            notifyListeners();

            return true;
        }
    }
}
