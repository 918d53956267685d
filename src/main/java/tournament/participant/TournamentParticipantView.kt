/*
 * Screen callbacks for each participant and payment case, including ready variants and a loading
 * toggle.
 */
package tournament.participant

interface TournamentParticipantView {
    fun showIndividualFree()
    fun setLoadingVisible(visible: Boolean)
    fun showTeamFree()
    fun showIndividualPaid()
    fun showTeamFreeReady()
    fun showTeamPaidReady()
    fun showTeamPaid()
    fun showTeamPaidMember()
}
