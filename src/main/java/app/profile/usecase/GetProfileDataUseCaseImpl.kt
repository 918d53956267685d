/*
 * Reads the profile synchronously by returning the repository's getProfile result as is, with no
 * dispatcher switch or mapping.
 */
package app.profile.usecase

import app.profile.repository.ProfileRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.profile.ProfileData
import javax.inject.Inject

class GetProfileDataUseCaseImpl @Inject constructor(
    private val profileRepository: ProfileRepository
): GetProfileDataUseCase {

    override fun build(): Result<ProfileData> =
        profileRepository.getProfile()
}
