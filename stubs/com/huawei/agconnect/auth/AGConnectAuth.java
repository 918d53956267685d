// Stand-in for AppGallery Connect's AGConnectAuth, which no registry serves. Only the called members.
// No AGConnect server here: nobody is signed in, and a sign-in fails.
package com.huawei.agconnect.auth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

public class AGConnectAuth {
    private static AGConnectAuth instance;

    protected AGConnectAuth() {
    }

    /** One instance for the app, as the SDK gives. */
    public static synchronized AGConnectAuth getInstance() {
        if (instance == null) {
            instance = new AGConnectAuth();
        }
        return instance;
    }

    /** The signed-in user, or null: no sign-in succeeds here. */
    public AGConnectUser getCurrentUser() {
        return null;
    }

    public Task<SignInResult> signInAnonymously() {
        TaskCompletionSource<SignInResult> source = new TaskCompletionSource<>();
        source.setException(new Exception("No AppGallery Connect auth server"));
        return source.getTask();
    }
}
