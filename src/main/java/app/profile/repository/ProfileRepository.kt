package app.profile.repository

import app.result.Result
import id.co.obrolia.domain.model.entity.profile.ProfileCiamData
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.domain.model.request.profile.ProfileAvailabilityCheckingRequest
import id.co.obrolia.domain.model.request.profile.ProfileCiamFetchingRequest
import id.co.obrolia.domain.model.request.profile.ProfileCreatingRequest
import id.co.obrolia.domain.model.request.profile.ProfileFetchingRequest
import id.co.obrolia.domain.model.request.profile.username.ProfileDGUsernameTournamentCheckingRequest
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * Profile read, update and clear return Result directly, with no subscription. The create, fetch
 * and username-tournament calls return a Flow. The availability check returns an RxJava Observable
 * because its use case is built on ParamObservableUseCase.
 */
interface ProfileRepository {

    /**
     * Get profile data
     * @return [Result] of [ProfileData]
     */
    fun getProfile(): Result<ProfileData>

    /**
     * Update profile data
     * @param profile is param value of [ProfileData]
     * @return [Result] of Boolean
     */
    fun updateProfile(profile: ProfileData): Result<Boolean>

    /**
     * Clear profile data
     * @return [Result] of Boolean
     */
    fun remove(): Result<Boolean>

    /**
     * Create profile
     * @param request is param value of [ProfileCreatingRequest]
     * @return [Result] of [ProfileData]
     */
    fun createProfile(request: ProfileCreatingRequest): Flow<Result<ProfileData>>

    /**
     * Fetch profile
     * @param request is param value of [ProfileFetchingRequest]
     * @return [Result] of [ProfileData]
     */
    fun fetchProfile(request: ProfileFetchingRequest): Flow<Result<ProfileData>>

    /**
     * Fetch ciam profile
     * @param request is param value of [ProfileCiamFetchingRequest]
     * @return [Result] of [ProfileCiamData]
     */
    fun fetchCiamProfile(request: ProfileCiamFetchingRequest): Flow<Result<ProfileCiamData>>

    /**
     * Check Profile Availability
     * @param request is param value of [ProfileAvailabilityCheckingRequest]
     * @return [Result] of Boolean
     */
    fun checkProfileAvailability(request: ProfileAvailabilityCheckingRequest): Observable<Result<Boolean>>

    /**
     * Check Profile DG Username Tournament
     * @param request is param value of [ProfileDGUsernameTournamentCheckingRequest]
     * @return [Result] of String
     */
    fun checkProfileUsernameTournament(request: ProfileDGUsernameTournamentCheckingRequest): Flow<Result<String>>
}
