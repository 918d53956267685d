// Stand-in for Huawei HMF's Tasks, which no registry serves. allOf gives a task that completes once
// every given task has completed: it fails with the first failure, else succeeds.
package com.huawei.hmf.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static Task<Void> allOf(Task<?>... tasks) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        int[] left = {tasks.length};
        if (tasks.length == 0) {
            source.setResult(null);
            return source.getTask();
        }
        for (Task<?> task : tasks) {
            addDone(task, () -> {
                left[0]--;
                if (left[0] == 0) {
                    Exception failure = null;
                    for (Task<?> t : tasks) {
                        if (failure == null && t.getException() != null) {
                            failure = t.getException();
                        }
                    }
                    if (failure != null) {
                        source.setException(failure);
                    } else {
                        source.setResult(null);
                    }
                }
            });
        }
        return source.getTask();
    }

    private static <T> void addDone(Task<T> task, Runnable done) {
        task.addOnCompleteListener(t -> done.run());
    }
}
