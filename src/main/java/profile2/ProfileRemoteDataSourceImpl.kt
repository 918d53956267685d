/*
 * Implements ProfileRemoteDataSource by delegating each request to one of three injected services:
 * profile, authentication or tournament v2. Each Flow-based method wraps a single service call in
 * a cold flow builder. The request is therefore sent only when the flow is collected, and sent
 * again on every collection. checkAvailability instead passes through the service's own Flowable.
 * Request objects supply headers and parameters through their getters.
 */
package profile2

import id.co.obrolia.data.data_source.remote.authentication.AuthenticationRemoteService
import id.co.obrolia.data.model.profile.username.check.ProfileUsernameCheckDTO
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.profile.ProfileResponse
import id.co.obrolia.data.model.remote.profile.check.ProfileAvailabilityResponse
import id.co.obrolia.data.model.remote.profile.ciam.ProfileCiamResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.service.profile.ProfileRemoteService
import id.co.obrolia.data.service.remote.tournament.TournamentV2RemoteService
import id.co.obrolia.domain.model.request.profile.ProfileAvailabilityCheckingRequest
import id.co.obrolia.domain.model.request.profile.ProfileCiamFetchingRequest
import id.co.obrolia.domain.model.request.profile.ProfileCreatingRequest
import id.co.obrolia.domain.model.request.profile.ProfileFetchingRequest
import id.co.obrolia.domain.model.request.profile.username.ProfileDGUsernameTournamentCheckingRequest
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileRemoteDataSourceImpl @Inject constructor(
    private val profile: ProfileRemoteService,
    private val auth: AuthenticationRemoteService,
    private val tournamentV2: TournamentV2RemoteService,
) : ProfileRemoteDataSource {

    /**
     * Emits exactly one Response, and exceptions thrown by the call reach the collector of the
     * flow.
     */
    override fun checkUsernameTournament(param: ProfileDGUsernameTournamentCheckingRequest): Flow<Response<out BaseRemoteResponse<out ProfileUsernameCheckDTO>>> =
        flow {
            emit(
                tournamentV2.fetchDGUsernameStatus(
                    param.headers,
                    param.tournamentSlug,
                    param.getParams()
                )
            )
        }

    override fun fetchFromCiam(param: ProfileCiamFetchingRequest): Flow<Response<ProfileCiamResponse>> =
        flow {
            emit(
                auth.fetchProfileFromCiam(param.getHeaders() as Map<String, Any>, param.getQueryParams() as Map<String, Any>)
            )
        }

    override fun create(param: ProfileCreatingRequest): Flow<Response<BaseResponse<ProfileResponse>>> =
        flow {
            // Auth headers and ordinary headers travel as two separate arguments.
            emit(profile.create(param.getAuthHeaders(), param.getHeaders()))
        }

    override fun fetch(param: ProfileFetchingRequest): Flow<Response<BaseResponse<ProfileResponse>>> =
        flow {
            // Only headers are sent; the request contributes no query parameters.
            emit(profile.fetchProfile(param.getHeaders() as Map<String, Any>))
        }

    override fun checkAvailability(param: ProfileAvailabilityCheckingRequest): Flowable<Response<BaseResponse<ProfileAvailabilityResponse>>> =
        profile.check(param.getIdentityParams())
}
