/*
 * Wraps a single list position as an immutable value with generated equality.
 */
package event

data class RefreshInboxEvent(
    val position: Int
)
