/*
 * Holds an error code and message plus a mutable ViewState, Ready by default.
 */
package app.error

import app.state.ViewState

data class AppError(
    val code: Int,
    val message: String,
    var type: ViewState = ViewState.Ready
) {
    override fun toString(): String = "Error(code=$code, message=$message, type=$type)"
}
