// Stand-in for Firebase Authentication's FirebaseAuth, which no registry serves. Only the called members.
// No Firebase Authentication server here: nobody is signed in, and a sign-in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    protected FirebaseAuth() {
    }

    /** One instance for the default app, as the SDK gives. */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null: no sign-in succeeds here. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forException(new FirebaseException("No Firebase Authentication server"));
    }
}
