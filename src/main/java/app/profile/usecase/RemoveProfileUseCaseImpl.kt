/*
 * Removes the profile synchronously by returning the repository's remove result as is; as a
 * singleton, one instance is shared per injector scope.
 */
package app.profile.usecase

import app.profile.repository.ProfileRepository
import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoveProfileUseCaseImpl @Inject constructor(
    private val repository: ProfileRepository
) : RemoveProfileUseCase {

    override fun build(): Result<Boolean> {
        return repository.remove()
    }
}
