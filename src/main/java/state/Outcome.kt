/*
 * Three singleton states, so a when over Outcome needs no else.
 */
package state

sealed class Outcome {
    object Idle: Outcome()
    object Loading: Outcome()
    object Failed: Outcome()
}
