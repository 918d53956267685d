/*
 * Builds a flow that fetches an authentication token and then loads the profile from the
 * repository with that token's access token. For a profile that is not new, it also fetches CIAM
 * data, attaches it to the profile and saves the profile. Each stage uses flatMapLatest, so a
 * newer upstream emission cancels the inner flow still running for the previous one. Because
 * flowOn is applied last, the whole chain runs on the injected dispatcher, while the caller
 * collects in its own context.
 */
package app.profile.usecase

import app.profile.repository.ProfileRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.domain.model.request.profile.ProfileCiamFetchingRequest
import id.co.obrolia.domain.model.request.profile.ProfileFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetProfileUseCaseImpl @Inject constructor(
    private val repository: ProfileRepository,
    private val getProfileCiamUseCase: GetProfileCiamUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : ProfileDataFlowUseCase {

    override var job: Job? = null

    override fun build(): Flow<Result<ProfileData>> {
        return flow {
            /**
             * Request the authentication session token
             */
            emit(getAuthenticationSessionTokenUseCase.build())
        }.flatMapLatest<Result<AuthenticationTokenData>, Result<ProfileData>> { responseAuthentication ->
            when (responseAuthentication) {
                is Result.Failure -> {
                    // Failure and Error are rebuilt rather than passed on, because the token
                    // result's type parameter differs from Result<ProfileData>. The exception or
                    // message is carried over unchanged.
                    flow {
                        /**
                         * emit error retrieving authentication exception if failed
                         */
                        emit(Result.Failure(responseAuthentication.exception))
                    }
                }
                is Result.Error -> {
                    flow {
                        /**
                         * emit if error
                         */
                        emit(Result.Error(responseAuthentication.message))
                    }
                }
                is Result.Success -> {
                    // Only a successful token result reaches this call, so its access token is
                    // always available here.
                    repository.fetchProfile(ProfileFetchingRequest(responseAuthentication.data.accessToken))
                        .flatMapLatest { responseProfile ->
                            if (responseProfile is Result.Success) {

                                // A new profile is emitted at once, skipping both the CIAM fetch
                                // and the save.
                                if (responseProfile.data.isNew) {
                                    /**
                                     * return and emit if it's a new profile
                                     */
                                    return@flatMapLatest flow {
                                        emit(responseProfile)
                                    }
                                }

                                getProfileCiamUseCase.execute(
                                    ProfileCiamFetchingRequest(
                                        responseAuthentication.data.accessToken
                                    )
                                ).flatMapLatest { responseProfileCiam ->
                                    when (responseProfileCiam) {
                                        is Result.Success -> {
                                            // This sets ciamData on the same profile object that
                                            // responseProfile wraps, so the emission below carries
                                            // the CIAM data without building a new result.
                                            responseProfile.data.ciamData =
                                                responseProfileCiam.data
                                            // The save happens before the profile is emitted, and
                                            // its return value is not used.
                                            saveProfileUseCase.execute(responseProfile.data)
                                            return@flatMapLatest flow {
                                                emit(responseProfile)
                                            }
                                        }
                                        else -> {
                                            // Any non-Success CIAM result still emits the profile,
                                            // only without CIAM data attached.
                                            return@flatMapLatest flow {
                                                emit(responseProfile)
                                            }
                                        }
                                    }
                                }

                            } else {
                                // A repository Failure or Error is passed on as the same object,
                                // since its type already matches Result<ProfileData>.
                                return@flatMapLatest flow {
                                    emit(responseProfile)
                                }
                            }
                        }
                }
            }

        }.flowOn(dispatcher)
    }
}
