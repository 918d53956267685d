/*
 * Holds a result together with a callback that takes an optional cancellation cause.
 */
package app.dispatch

internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable?) -> Unit
)
