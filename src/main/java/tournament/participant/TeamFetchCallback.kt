/*
 * Decides which registration view to show once the team lookup started by
 * TournamentParticipantPresenter finishes. It is handed to the use case as a plain function and
 * calls the presenter's view directly. Whenever the lookup fails or the team is incomplete, it
 * falls back to presenter.showParticipantView.
 */
package tournament.participant

import id.co.obrolia.domain.model.entity.tournament.TournamentPaidType
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.domain.model.entity.tournament.team.TournamentTeamData
import app.result.Result

internal class TeamFetchCallback(
    private val participantType: TournamentParticipantType,
    private val paidType: TournamentPaidType,
    private val presenter: TournamentParticipantPresenter
) : (Result<TournamentTeamData>) -> Unit {

    override fun invoke(result: Result<TournamentTeamData>) {
        when (result) {
            is Result.Success -> {
                // Only complete team data switches team-free and team-paid to their ready
                // variants. Individual and paid-member cases show the same screen as the fallback.
                if (result.data.isComplete) {
                    // Combinations that are not listed, such as INDIVIDUAL with PAID_MEMBER, match
                    // no branch and show nothing.
                    when {
                        participantType == TournamentParticipantType.INDIVIDUAL && paidType == TournamentPaidType.FREE ->
                            presenter.view?.showIndividualFree()
                        participantType == TournamentParticipantType.INDIVIDUAL && paidType == TournamentPaidType.PAID ->
                            presenter.view?.showIndividualPaid()
                        participantType == TournamentParticipantType.TEAM && paidType == TournamentPaidType.FREE ->
                            presenter.view?.showTeamFreeReady()
                        participantType == TournamentParticipantType.TEAM && paidType == TournamentPaidType.PAID ->
                            presenter.view?.showTeamPaidReady()
                        participantType == TournamentParticipantType.TEAM && paidType == TournamentPaidType.PAID_MEMBER ->
                            presenter.view?.showTeamPaidMember()
                    }
                } else {
                    presenter.showParticipantView(participantType, paidType)
                }
            }
            else -> presenter.showParticipantView(participantType, paidType)
        }
    }
}
