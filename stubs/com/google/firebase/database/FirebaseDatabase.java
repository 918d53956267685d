// Stand-in for Firebase Realtime Database's FirebaseDatabase, which no registry serves. Only the called members.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    protected FirebaseDatabase() {
    }

    /** One instance for the default app, as the SDK gives. */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the given path under the database root. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /** Reconnects to the backend; the stand-in has no connection, so nothing happens. */
    public void goOnline() {
    }

    /** Disconnects from the backend; the stand-in has no connection, so nothing happens. */
    public void goOffline() {
    }
}
