/*
 * Single no-argument callback invoked when a retry is requested.
 */
package app.promo

interface RetryListener {
    fun onRetry()
}
