/*
 * Counts outcomes reported by a group of tasks and completes one combined TaskImpl<Void> once the
 * count reaches the total. Each callback updates the count and the outcome under the lock, then
 * checkDone decides the combined result. A failure takes precedence over a cancellation, and a
 * cancellation over success.
 */
package taskimpl;

import java.util.concurrent.ExecutionException;

import tasks.OnCanceledListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;

/**
 * 当全部已完成监听类
 */
final class WhenAllListener<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {

    private final Object lock = new Object();
    /**
     * 总数
     */
    private final int totalCount;
    /**
     * 合并后的任务
     */
    private final TaskImpl<Void> taskCompletionSource;

    /**
     * 已经完成的数量
     */
    private int completedCount;
    /**
     * 是否,取消了
     */
    private boolean canceled;
    /**
     * 异常
     */
    private Exception exception;

    WhenAllListener(int totalCount, TaskImpl<Void> taskCompletionSource) {
        this.totalCount = totalCount;
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * 检查,自身任务,是否已经完成了
     */
    private void checkDone() {
        // Example: with totalCount 3 and reports of failure, cancel and success, the third call
        // finds completedCount at 3 and a stored exception. The combined task therefore fails with
        // an ExecutionException whose cause is that exception.
        if (completedCount >= totalCount) {
            //有异常,外放异常
            if (exception != null) {
                taskCompletionSource.setException(new ExecutionException("a task failed", exception));
                //取消了
            } else if (canceled) {
                //任务取消了...
                taskCompletionSource.trySetCanceled();
                //正常完成了
            } else {
                //这说明,是并列,都完成,才会直接...
                taskCompletionSource.setResult(null);
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (lock) {
            //递增完成数量
            completedCount++;
            // The flag only records that some task was cancelled; it decides the outcome only if
            // no failure has been reported by the time the count is reached.
            canceled = true;
            checkDone();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (lock) {
            //递增完成数量
            completedCount++;
            // Overwrites any earlier exception, so when two tasks fail, the one reported last
            // becomes the cause.
            exception = e;
            checkDone();

        }
    }

    @Override
    public final void onSuccess(TResult tResult) {
        synchronized (lock) {
            //递增完成数量
            completedCount++;
            checkDone();
        }
    }
}
