/*
 * Reports readiness by creating a PermissionChecker for the activity and returning its
 * hasAllPermissions result.
 */
package id.co.obrolia.helper.view;

import android.app.Activity;

import permission.PermissionChecker;

public class ConnectionChecker {
    public static boolean isReady(Activity context){
        PermissionChecker checker = new PermissionChecker(context);
        return checker.hasAllPermissions();
    }
}
