/*
 * Contract for checking a tournament username from a request, streaming a string result.
 */
package app.profile.usecase

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.profile.username.ProfileDGUsernameTournamentCheckingRequest

interface UsernameTournamentCheckingUseCase : UseCaseFlowWithParam<ProfileDGUsernameTournamentCheckingRequest, String>
