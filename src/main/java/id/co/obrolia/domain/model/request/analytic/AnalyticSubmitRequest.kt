/*
 * Gathers an analytics event's activity, screen name, log name and extra bundle, then turns them
 * into one parameter map with fixed keys.
 */
package id.co.obrolia.domain.model.request.analytic

import android.app.Activity
import android.os.Bundle

class AnalyticSubmitRequest(
    val activity: Activity
) {
    var screenName: String? = null
    var logName: String? = null
    var data: Bundle? = null

    /**
     * screen_class is always set to the activity object itself. screen_name and log_name are
     * dropped when null or empty, and data only when null.
     */
    fun buildParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["screen_class"] = activity
        screenName?.takeIf { it.isNotEmpty() }?.let { params["screen_name"] = it }
        logName?.takeIf { it.isNotEmpty() }?.let { params["log_name"] = it }
        data?.let { params["data"] = it }
        return params
    }
}
