/*
 * Immutable holder for the single flag inOnProcess; equality compares that flag.
 */
package app.events

data class OnProcessChangeEvent(
    val inOnProcess: Boolean
)
