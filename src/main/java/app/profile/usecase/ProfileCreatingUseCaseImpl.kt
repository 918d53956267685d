/*
 * Creates a profile and, only when creation succeeds, fetches CIAM data with the same access
 * token, attaches it to the created profile, saves it and then emits it. Creation and the CIAM
 * fetch are chained with flatMapLatest, so a new upstream result cancels any inner flow still
 * running for the previous one. The whole chain sits upstream of flowOn and so runs on the
 * injected dispatcher.
 */
package app.profile.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.profile.repository.ProfileRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.domain.model.request.profile.ProfileCiamFetchingRequest
import id.co.obrolia.domain.model.request.profile.ProfileCreatingRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class ProfileCreatingUseCaseImpl @Inject constructor(
    private val repository: ProfileRepository,
    private val getProfileCiamUseCase: GetProfileCiamUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ProfileCreatingUseCase {

    override var job: Job? = null

    override fun execute(param: ProfileCreatingRequest): Flow<Result<ProfileData>> {
        // A created profile is completed with its CIAM data and saved before it is emitted.
        return repository.createProfile(param)
            .flatMapLatest {
                // A non-success creation result skips the CIAM fetch and is re-emitted unchanged
                // by the else branch.
                if (it is Result.Success) {
                    getProfileCiamUseCase.execute(ProfileCiamFetchingRequest(
                        accessToken = param.accessToken
                    )).flatMapLatest { ciam->
                        if (ciam is Result.Success) {
                            // This changes the created profile object in place, and the save call
                            // runs inside the lambda before the emitting flow is built, so the
                            // object that is saved is the same one that is emitted.
                            it.data.ciamData = ciam.data
                            saveProfileUseCase.execute(it.data)
                            flow {
                                emit(Result.Success(it.data))
                            }
                        } else flow { emit(Result.Failure(Exception()))}
                    }
                } else flow { emit(it) }
            }
            .flowOn(dispatcher)
    }
}
