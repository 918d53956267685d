/*
 * Checks runtime permissions across a whole vararg set, answering true only when the check holds
 * for every permission given.
 */
package com.peldavik.chat.app.misc

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionsUtil {
    companion object {
        /**
         * Calling with no permissions returns true, because all on an empty array is true.
         */
        fun hasPermissions(context: Context, vararg permissions: String): Boolean {
            return permissions.all {
                ContextCompat.checkSelfPermission(
                        context,
                        it
                ) == PackageManager.PERMISSION_GRANTED
            }
        }

        /**
         * True only if a rationale should be shown for each permission; one that needs none makes
         * the result false.
         */
        fun shouldShowRationale(activity: Activity, vararg permissions: String): Boolean {
            return permissions.all {
                ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        it
                )
            }
        }
    }
}
