/*
 * Contract implemented by GetTournamentTeamMemberCredentialJoinedUseCaseImpl, taking the
 * credential check request and producing a String.
 */
package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.tournament.credential.TournamentTeamMemberCredentialJoinedCheckRequest

interface TournamentTeamMemberCredentialJoinedUseCase :
    UseCaseFlowWithParam<TournamentTeamMemberCredentialJoinedCheckRequest, String>
