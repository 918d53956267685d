/*
 * Lists the callbacks TournamentEditPresenter uses to report loading, setup errors, fetched detail
 * and submission outcomes to the screen.
 */
package app.tournament.edit

interface TournamentEditView {
    fun showTeamSetupError()
    fun showParticipantSetupError()
    fun showFetchError(message: String)
    fun showDescription(description: String)
    fun showSuccess()
    fun showFailure()
    fun showInfoMessage(message: String)
    fun showErrorMessage(message: String)
    fun showDetailError()
    /**
     * Receives the string data of a successful step-two submission when the presenter runs in team
     * mode.
     */
    fun showHostResult(message: String)
    fun showNonHostResult(message: String)
    fun setLoading(isLoading: Boolean)
}
