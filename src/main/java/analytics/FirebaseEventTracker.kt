/*
 * Sends a map of analytics data to Firebase Analytics. It records a screen view when a
 * screen_class entry is present and logs a named event when log_name is present.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class FirebaseEventTracker @Inject constructor(
    private val context: Context
) : EventTracker {

    override fun track(data: Map<String, Any?>) {
        FirebaseAnalytics.getInstance(context).run {

            // screen_class must hold an Activity, or the cast throws. A missing screen_name is
            // passed as the text "null".
            if (data["screen_class"] != null) {
                setCurrentScreen(
                    data["screen_class"] as Activity,
                    data["screen_name"].toString(),
                    null
                )
            }

            if (data["log_name"] != null) {
                logEvent(data["log_name"].toString(), data["data"] as Bundle?)
            }
        }
    }
}
