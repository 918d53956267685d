/*
 * Serves the user profile by pairing a local store that holds the cached profile with remote
 * calls, turning each HTTP response into a Result. The local reads and writes run synchronously
 * and wrap their outcome in Success. Most remote methods map each emitted Retrofit Response
 * through nested checks. An HTTP 200 with a body whose status code is 0 gives Success. A non-zero
 * status gives Error with the body's message, and a null body gives Failure wrapping an
 * HttpException. Error bodies are read through the injected parser for a message.
 */
package app.profile.repository2

import app.profile.repository.ProfileRepository
import app.result.Result
import id.co.obrolia.data.model.remote.profile.check.ProfileAvailabilityResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.domain.model.entity.profile.ProfileCiamData
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.domain.model.request.profile.ProfileAvailabilityCheckingRequest
import id.co.obrolia.domain.model.request.profile.ProfileCiamFetchingRequest
import id.co.obrolia.domain.model.request.profile.ProfileCreatingRequest
import id.co.obrolia.domain.model.request.profile.ProfileFetchingRequest
import id.co.obrolia.domain.model.request.profile.username.ProfileDGUsernameTournamentCheckingRequest
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import profile.ProfileStore
import profile2.ProfileRemoteDataSource
import remote.json.JsonResponseParser
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The class keeps no state of its own; the cached profile lives in the injected store, so every
 * caller sees the same saved data.
 */
@Singleton
class ProfileRepositoryImpl @Inject constructor(
    private val remote: ProfileRemoteDataSource,
    private val local: ProfileStore,
    private val responseMessageHelper: JsonResponseParser,
) :
    ProfileRepository {

    /**
     * Whatever the store loads is wrapped in Success; this path never produces Error or Failure.
     */
    override fun getProfile(): Result<ProfileData> = Result.Success(local.load())

    override fun fetchProfile(param: ProfileFetchingRequest): Flow<Result<ProfileData>> =
        remote.fetch(param = param).map {
            if (it.code() == 200) {
                if (it.body() != null) {
                    // A null status or a non-zero code both take the Error branch, where the
                    // message is read with !!, so a missing message throws inside map.
                    if (it.body()?.status != null && it.body()?.status?.code == 0) {
                        val body = it.body()!!.data
                        if (body != null) { //registered
                            Result.Success(body.toProfileData()!!)
                        } else {
                            // A successful status with null data still succeeds, with a default
                            // ProfileData marked unregistered rather than an error.
                            Result.Success(ProfileData().apply {
                                isRegistered = false
                            })
                        }
                    } else {
                        Result.Error(it.body()?.status?.message!!)
                    }
                } else {
                    // The body is null even though the code is 200, so the raw response is wrapped
                    // as a Failure instead of a server message.
                    Result.Failure(HttpException(it))
                }
            } else {
                // A non-200 response whose error body is missing, empty, unparsable or without a
                // status message gives the HTTP reason phrase.
                Result.Error(runCatching { responseMessageHelper.parseBaseResponseError(it.errorBody()!!.charStream()).status?.message }.getOrNull() ?: it.message())
            }
        }

    override fun createProfile(param: ProfileCreatingRequest): Flow<Result<ProfileData>> =
        remote.create(param).map {
            if (it.code() == 200) {
                if (it.body() != null) {
                    if (it.body()?.status != null && it.body()?.status?.code == 0) {
                        // Unlike fetchProfile, the mapped profile is flagged isNew, so a created
                        // profile can be told apart from a fetched one.
                        Result.Success(it.body()?.data?.toProfileData()!!.apply {
                            isNew = true
                        })
                    } else {
                        Result.Error(it.body()?.status?.message!!)
                    }
                } else {
                    Result.Failure(HttpException(it))
                }
            } else {
                Result.Error(runCatching { responseMessageHelper.parseBaseResponseError(it.errorBody()!!.charStream()).status?.message }.getOrNull() ?: it.message())
            }
        }

    override fun fetchCiamProfile(param: ProfileCiamFetchingRequest): Flow<Result<ProfileCiamData>> =
        remote.fetchFromCiam(param).map {
            // No status code is checked here, so any 200 with a body counts as success. A 200 with
            // a null body falls to the else branch, where the error body is null. The !! throws,
            // runCatching absorbs it, and the reason phrase is used.
            if (it.code() == 200 && it.body() != null) {
                Result.Success(it.body()!!.toProfileCiamData()!!)
            } else {
                // CIAM errors use the auth error format, not the base response format used
                // elsewhere. Without a message there, the HTTP reason phrase is used.
                Result.Error(runCatching { responseMessageHelper.parseErrorAuthResponse(it.errorBody()!!.charStream()).message }.getOrNull() ?: it.message())
            }
        }

    /**
     * The profile is written to the store and Success(true) is returned without checking any
     * result from the save.
     */
    override fun updateProfile(param: ProfileData): Result<Boolean> {
        local.save(param)
        return Result.Success(true)
    }

    override fun remove(): Result<Boolean> {
        local.remove()
        return Result.Success(true)
    }

    /**
     * Each response goes through mapAvailabilityResponse and the result is converted to an
     * Observable for RxJava callers.
     */
    override fun checkProfileAvailability(param: ProfileAvailabilityCheckingRequest): Observable<Result<Boolean>> =
        remote.checkAvailability(param).map(::mapAvailabilityResponse).toObservable()

    private fun mapAvailabilityResponse(response: Response<BaseResponse<ProfileAvailabilityResponse>>): Result<Boolean> {
        return if (response.code() == 200 && response.body() != null) {
            if (response.body()?.status != null && response.body()?.status?.code == 0) {
                Result.Success(response.body()?.data?.status!!)
            } else {
                Result.Error(response.body()?.status?.message!!)
            }
        } else {
            // The error-body parse here is not wrapped in runCatching, so a null or unparsable
            // error body throws inside map and reaches the Rx stream as an error, not as a Result.
            Result.Error(
                responseMessageHelper.parseBaseResponseError(
                    response.errorBody()!!.charStream()
                ).status?.message ?: response.message()
            )
        }
    }

    override fun checkProfileUsernameTournament(param: ProfileDGUsernameTournamentCheckingRequest): Flow<Result<String>> =
        remote.checkUsernameTournament(param).map {
            // isSuccessful accepts any 2xx code, not only 200. For example, a 201 whose status
            // code is 0 and whose data is present yields Success with data.getCredential().
            if (it.isSuccessful) {
                if (it.body() != null) {
                    if (it.body()?.status != null) {
                        if (it.body()!!.status?.code == 0) {
                            val body = it.body()!!.data
                            if (body != null) {
                                Result.Success(body.getCredential())
                            } else {
                                // A null data, status or body in a successful response each give
                                // Failure wrapping the response, never a Success with an empty
                                // value.
                                Result.Failure(HttpException(it))
                            }
                        } else {
                            Result.Error(it.body()!!.status!!.message!!)
                        }
                    } else {
                        Result.Failure(HttpException(it))
                    }
                } else {
                    Result.Failure(HttpException(it))
                }
            } else {
                Result.Error(runCatching { responseMessageHelper.parseBaseResponseError(it.errorBody()!!.charStream()).status?.message }.getOrNull() ?: it.message())
            }
        }


}
