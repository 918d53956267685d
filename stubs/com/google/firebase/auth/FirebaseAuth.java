// Stand-in for Firebase Authentication's FirebaseAuth, which no registry serves. Only the called members.
package com.google.firebase.auth;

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
}
