// Stand-in for Huawei HMF's OnFailureListener, which no registry serves.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
