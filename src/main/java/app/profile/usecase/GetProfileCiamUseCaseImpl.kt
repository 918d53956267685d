/*
 * Fetches CIAM profile data by passing the request straight to the profile repository and moving
 * that repository flow onto the injected dispatcher; the results are neither cached nor changed
 * here.
 */
package app.profile.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.profile.repository.ProfileRepository
import id.co.obrolia.domain.model.entity.profile.ProfileCiamData
import id.co.obrolia.domain.model.request.profile.ProfileCiamFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.result.Result

class GetProfileCiamUseCaseImpl @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val dispatcher: CoroutineDispatcher
) : GetProfileCiamUseCase {

    override var job: Job? = null

    /**
     * flowOn only affects upstream work, so the repository flow runs on the dispatcher while
     * collectors keep their own context.
     */
    override fun execute(param: ProfileCiamFetchingRequest): Flow<Result<ProfileCiamData>> =
        profileRepository
            .fetchCiamProfile(param)
            .flowOn(dispatcher)
}
