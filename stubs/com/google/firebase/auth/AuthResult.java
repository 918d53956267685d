// Stand-in for Firebase Authentication's AuthResult (the outcome of a sign-in), which no registry serves.
package com.google.firebase.auth;

public interface AuthResult {
}
