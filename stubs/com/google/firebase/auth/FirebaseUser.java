// Stand-in for Firebase Authentication's FirebaseUser (a signed-in user), which no registry serves.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
