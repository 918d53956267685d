// Stand-in for Huawei HMF's Task, which no registry serves. A task that is already complete with its
// result: success listeners run at once with it; failure listeners never run.
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
