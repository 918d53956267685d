/*
 * Chooses the tournament registration view from the participant type and the paid type. When a
 * registration id is given, it first looks up the team registration. The use case result goes to
 * TeamFetchCallback, which either shows a ready state or calls back into showParticipantView;
 * errors use the same fallback.
 */
package tournament.participant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.entity.tournament.TournamentPaidType
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.domain.model.request.tournament.team.TournamentTeamFetchRequest
import javax.inject.Inject
import tournament2.GetTournamentTeamUseCase

class TournamentParticipantPresenter @Inject constructor(
    private val getTournamentTeamUseCase: GetTournamentTeamUseCase
) : TournamentParticipantContract {

    /**
     * Internal so that TeamFetchCallback can reach the view.
     */
    internal var view: TournamentParticipantView? = null

    override fun setView(view: TournamentParticipantView?) {
        this.view = view
    }

    fun checkTeamRegistration(
        registrationId: String?,
        participantType: TournamentParticipantType,
        paidType: TournamentPaidType
    ) {
        // With a null or empty id, no lookup is made. For example, TEAM with FREE goes straight to
        // showTeamFree.
        if (registrationId.isNullOrEmpty()) {
            // Cancelling first stops an earlier lookup from showing its result after this default
            // view.
            getTournamentTeamUseCase.cancel()
            showParticipantView(participantType, paidType)
            return
        }
        // Any lookup still running is cancelled, so only the latest request drives the view.
        getTournamentTeamUseCase.cancel()
        // The registration id is sent as the tournament slug, and the last two callbacks both fall
        // back to the default view for this type pair.
        getTournamentTeamUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            { isLoading -> view?.setLoadingVisible(isLoading) },
            TournamentTeamFetchRequest(tournamentSlug = registrationId),
            TeamFetchCallback(participantType, paidType, this),
            { showParticipantView(participantType, paidType) },
            { showParticipantView(participantType, paidType) }
        )
    }

    fun showParticipantView(participantType: TournamentParticipantType, paidType: TournamentPaidType) {
        // Pairs that are not listed, such as INDIVIDUAL with PAID_MEMBER, match no branch and
        // leave the view unchanged.
        when {
            participantType == TournamentParticipantType.INDIVIDUAL && paidType == TournamentPaidType.FREE ->
                view?.showIndividualFree()
            participantType == TournamentParticipantType.INDIVIDUAL && paidType == TournamentPaidType.PAID ->
                view?.showIndividualPaid()
            participantType == TournamentParticipantType.TEAM && paidType == TournamentPaidType.FREE ->
                view?.showTeamFree()
            participantType == TournamentParticipantType.TEAM && paidType == TournamentPaidType.PAID ->
                view?.showTeamPaid()
            participantType == TournamentParticipantType.TEAM && paidType == TournamentPaidType.PAID_MEMBER ->
                view?.showTeamPaidMember()
        }
    }
}
