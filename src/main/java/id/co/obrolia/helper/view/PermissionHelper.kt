/*
 * Requests runtime permissions in two steps. First it shows an explanatory dialog, and only if the
 * user taps allow does it make the system permission request, from either a fragment or an
 * activity. The dialog text is taken from the resources of a context built by LocaleHelper for the
 * saved language. Results come back through the fragment's or activity's
 * onRequestPermissionsResult with the given request code.
 */
package id.co.obrolia.helper.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import id.co.obrolia.R

object PermissionHelper {
    @JvmStatic
    fun hasPermission(activity: Context?, permission: String?) : Boolean {
        // Both arguments are forced non-null, so a null context or permission throws
        // NullPointerException.
        return (ContextCompat.checkSelfPermission(activity!!, permission!!) == PackageManager.PERMISSION_GRANTED)
    }

    @JvmStatic
    fun requestFragmentPermissions(activity: Activity, fragment: Fragment, requestCode: Int, vararg permissions: String) {
        var isPermissionNeeded = false

        // One missing permission is enough to show the dialog, and then every listed permission is
        // requested, including ones already granted.
        permissions.forEach { permission ->
            if(!hasPermission(activity, permission)) {
                isPermissionNeeded = true
            }
        }

        val activityContext = LocaleHelper(activity).createSavedLanguageContext()
        val resources = activityContext.resources

        // Nothing happens when every permission is already granted or the activity is finishing.
        if(isPermissionNeeded && !activity.isFinishing) {
            // The deny button only dismisses the dialog: no request is made and the caller gets no
            // callback.
            DialogBuilder.create(activity, R.style.AlertDialog)
                .setTitle(resources.getString(R.string.title_request_permission))
                .setMessage(resources.getString(R.string.message_request_permission))
                .setPositiveButton(resources.getString(R.string.allow_permission)) { dialog, which ->
                    doRequestFragmentPermissions(fragment, permissions, requestCode, dialog, which)
                }
                .setNegativeButton(resources.getString(R.string.deny_permission), null)
                .show()
        }
    }

    /**
     * Follows the same flow as requestFragmentPermissions, but the request goes through
     * ActivityCompat, so the activity receives the result.
     */
    fun requestActivityPermissions(activity: Activity, requestCode: Int, vararg permissions: String) {
        var isPermissionNeeded = false

        permissions.forEach { permission ->
            if(!hasPermission(activity, permission)) {
                isPermissionNeeded = true
            }
        }

        val activityContext = LocaleHelper(activity).createSavedLanguageContext()
        val resources = activityContext.resources

        if(isPermissionNeeded && !activity.isFinishing) {
            DialogBuilder.create(activity, R.style.AlertDialog)
                .setTitle(resources.getString(R.string.title_request_permission))
                .setMessage(resources.getString(R.string.message_request_permission))
                .setPositiveButton(resources.getString(R.string.allow_permission)) { dialog, which ->
                    doRequestActivityPermissions(activity, permissions, requestCode, dialog, which)
                }
                .setNegativeButton(resources.getString(R.string.deny_permission), null)
                .show()
        }
    }

    /**
     * The dialog and which parameters are unused; they mirror the click listener's arguments.
     */
    private fun doRequestFragmentPermissions(fragment: Fragment, permissions: Array<out String>, requestCode: Int, dialog: DialogInterface, which: Int) {
        fragment.requestPermissions(permissions, requestCode)
    }

    private fun doRequestActivityPermissions(activity: Activity, permissions: Array<out String>, requestCode: Int, dialog: DialogInterface, which: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
