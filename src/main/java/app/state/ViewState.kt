/*
 * A closed set of four singleton screen states, so when checks can be exhaustive.
 */
package app.state

sealed class ViewState {
    object Loading : ViewState()
    object Error : ViewState()
    object Idle : ViewState()

    object Ready : ViewState()
}
