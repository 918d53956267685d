/*
 * Specializes the flow use case contract for step-two tournament edit requests, yielding String
 * results.
 */
package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.tournament.edit.TournamentEditStepTwoSubmittingRequest

interface SubmitTournamentEditStepTwoUseCase: UseCaseFlowWithParam<TournamentEditStepTwoSubmittingRequest, String>
