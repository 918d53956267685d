/*
 * Static helpers around Task: reading a finished task's result, building an already completed
 * task, running a Callable on an executor, refusing main-thread calls and combining tasks with
 * whenAll. AwaitListener counts down a one-shot latch on any outcome, so a thread can block until
 * a task ends. whenAll creates a TaskImpl and a WhenAllListener that completes it once every input
 * task has reported.
 */
package taskimpl;

import android.os.Looper;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import tasks.ListenerExecutors;
import tasks.OnCanceledListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;

/**
 * 任务管理监控类
 */
public final class Tasks {


    /**
     * 等待任务完成的监听器
     */
    public static final class AwaitListener<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {

        /**
         * Each of the three callbacks counts the latch down. Because the latch starts at 1, the
         * first outcome releases waiters, and further counts have no effect.
         */
        @Override
        public final void onCanceled() {
            //任务取消时同样唤醒等待线程
            latch.countDown();
        }
       /**
         * 该计数器递减一次,减到0的时候会唤醒全部
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public final void onSuccess(TResult tResult) {
            latch.countDown();
        }
    }

    /**
     * 获取已完成任务的结果
     * @param task 工作任务，不能是｛空｝
     * @param <TResult> 结果类型
     * @return 任务的结果
     * @throws ExecutionException 如果任务具有以下成功以外的完成状态，则为异常
     */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException {
        //任务未成功
        if (!task.isSuccessful()) {
            //手动抛出异常
            throw  new ExecutionException(task.getException());
        }
        //返回任务结果
        return task.getResult();
    }

    /**
     * 返回给定值的任务
     */
    public static <TResult> Task<TResult> forResult(TResult result) {
        //任务制造者
        TaskCompletionSource source = new  TaskCompletionSource();
        //设置结果
        source.setResult(result);
        //拿去任务
        return source.getTask();
    }

    /**
     * 检查当前线程不是主线程，否则抛出异常。
     * @param message 异常消息
     */
    public static void checkNotMainThread(String message) {
        //如果是主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Compares this thread's Looper with the main one. A thread without a Looper gets null
            // from myLooper and so passes the check.
            throw new IllegalStateException(message);
        }
    }




    /**
     * 在所有任务完成后生成已完成的新任务。
     */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        // An empty collection yields a task that has already succeeded with a null result. This
        // avoids a WhenAllListener with totalCount 0, which no callback would ever reach.
        if (tasks.isEmpty()) {
            //直接返回一个空结果的任务
            return Tasks.forResult(null);
        }
        //校验全部任务都不能为空
        for (Task<?> task : tasks) {
            // Every element is checked before any listener is attached. A null anywhere in the
            // collection fails at once, and no listener is left on the earlier tasks.
            Objects.requireNonNull(task, "task can not is null");
        }
        //合并工作任务.......
        TaskImpl<Void> taskCompletionSource = new TaskImpl<>();
        //当全部已完成监听类
        WhenAllListener listener = new WhenAllListener<>(tasks.size(), taskCompletionSource);
        //监听任务
        for (Task<?> task : tasks) {
            //添加新成功监听
            task.addOnSuccessListener(ListenerExecutors.internalExecutor(), listener);
            //添加失败监听
            task.addOnFailureListener(ListenerExecutors.internalExecutor(), listener);
            //添加取消监听
            task.addOnCanceledListener(ListenerExecutors.internalExecutor(), listener);
        }
        //全部任务完成的,凑在一起...
        return taskCompletionSource;
    }

    /**
     * Returns at once with a pending task. Its result or exception is set later from the executor
     * thread, and an exception from the callable fails the task instead of escaping on that
     * thread.
     */
    public final <TResult> Task<TResult> call(Executor executor, final Callable<TResult> callable) {
        //任务【创造者】
        final TaskCompletionSource source = new TaskCompletionSource<>();
        //线程池,提交任务
        try {
            // If execute itself throws, for example because the executor rejects the Runnable, the
            // task fails right away on the calling thread.
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        //返回任务结果
                        source.setResult(callable.call());
                    } catch (Exception e) {
                        //没事,任务设置异常
                        source.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            //任务设置异常
            source.setException(e);
        }
        //交给任务【管理者】,去进行管理
        return source.getTask();
    }

}
