/*
 * Declares a single track call that takes a keyed map of analytics data.
 */
package analytics

interface EventTracker {
    fun track(data: Map<String, Any?>)
}
