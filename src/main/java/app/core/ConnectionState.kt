/*
 * Holds one process-wide connection flag and state text, starting as stopped.
 */
package app.core

object ConnectionState {
    var active: Boolean = false
    var state: String = "stopped"
}
