/*
 * Saves profile data synchronously by delegating to the repository's updateProfile and returning
 * its boolean result unchanged; ProfileCreatingUseCaseImpl calls it after attaching CIAM data.
 */
package app.profile.usecase

import app.profile.repository.ProfileRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.profile.ProfileData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SaveProfileUseCaseImpl @Inject constructor(
    private val profileRepository: ProfileRepository
) : SaveProfileUseCase {

    override fun execute(param: ProfileData): Result<Boolean> =
        profileRepository.updateProfile(param)
}
