// Stand-in for React Native's PermissionListener (com.facebook.react.modules.core), served only at a
// version that lacks it. Only the members the app calls.
package com.facebook.react.modules.core;

/** Told of the result of a permission request. */
public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
