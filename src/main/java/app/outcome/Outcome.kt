/*
 * Two fixed states, Completed and Pending, each a singleton object.
 */
package app.outcome

sealed class Outcome {
    object Completed : Outcome()
    object Pending : Outcome()
}
