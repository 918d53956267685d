package tasks;

/** Told by a task when it completes, whatever the outcome. */
public interface CompletionCallback<TResult> {
    void onComplete(Task<TResult> task);
}
