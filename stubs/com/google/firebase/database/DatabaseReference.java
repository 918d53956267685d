// Stand-in for Firebase Realtime Database's DatabaseReference, which no registry serves. Holds only its path.
package com.google.firebase.database;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
