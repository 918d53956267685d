/*
 * Sends a map of analytics data to Huawei Analytics. When screen_class is present, any named event
 * is logged between a page start and a page end.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsTools
import javax.inject.Inject

class HuaweiEventTracker @Inject constructor(
    private val context: Context
) : EventTracker {

    override fun track(data: Map<String, Any?>) {
        // Each call turns on library logging and analytics collection before the instance is used.
        val instance = HiAnalyticsTools.enableLog().run {
            HiAnalytics.getInstance(context).apply {
                setAnalyticsEnabled(true)
            }
        }

        instance.run {
            if (data["screen_class"] != null) {
                pageStart(
                    data["screen_name"].toString(),
                    (data["screen_class"] as Activity).localClassName
                )
            }

            if (data["log_name"] != null) {
                onEvent(data["log_name"].toString(), data["data"] as Bundle?)
            }

            // Closes the page opened above, so an event logged in between falls inside that page.
            if (data["screen_class"] != null) {
                pageEnd(data["screen_name"].toString())
            }
        }
    }
}
