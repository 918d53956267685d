/*
 * Declares the remote profile operations: a tournament username check, a CIAM profile fetch,
 * profile creation, profile fetch and an availability check. Each takes a request object and
 * returns the raw Retrofit Response, so callers inspect HTTP status and body themselves. Four
 * methods expose coroutine Flows, while checkAvailability exposes an RxJava Flowable. Callers must
 * therefore consume the two styles differently.
 */
package profile2

import id.co.obrolia.data.model.profile.username.check.ProfileUsernameCheckDTO
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.profile.ProfileResponse
import id.co.obrolia.data.model.remote.profile.check.ProfileAvailabilityResponse
import id.co.obrolia.data.model.remote.profile.ciam.ProfileCiamResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.domain.model.request.profile.ProfileAvailabilityCheckingRequest
import id.co.obrolia.domain.model.request.profile.ProfileCiamFetchingRequest
import id.co.obrolia.domain.model.request.profile.ProfileCreatingRequest
import id.co.obrolia.domain.model.request.profile.ProfileFetchingRequest
import id.co.obrolia.domain.model.request.profile.username.ProfileDGUsernameTournamentCheckingRequest
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface ProfileRemoteDataSource {

    /**
     * Variance projections let the implementation return any subtype of the response and DTO
     * types.
     */
    fun checkUsernameTournament(param: ProfileDGUsernameTournamentCheckingRequest): Flow<Response<out BaseRemoteResponse<out ProfileUsernameCheckDTO>>>

    /**
     * Result carries the CIAM body directly, without the BaseResponse wrapper the create and fetch
     * methods use.
     */
    fun fetchFromCiam(param: ProfileCiamFetchingRequest): Flow<Response<ProfileCiamResponse>>

    fun create(param: ProfileCreatingRequest): Flow<Response<BaseResponse<ProfileResponse>>>

    fun fetch(param: ProfileFetchingRequest): Flow<Response<BaseResponse<ProfileResponse>>>

    /**
     * Unlike the other methods, this returns Flowable rather than a Flow.
     */
    fun checkAvailability(
        param: ProfileAvailabilityCheckingRequest
    ): Flowable<Response<BaseResponse<ProfileAvailabilityResponse>>>
}
