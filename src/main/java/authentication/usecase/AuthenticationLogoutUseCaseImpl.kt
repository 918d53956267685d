package authentication.usecase

import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton
import app.profile.usecase.RemoveProfileUseCase

@Singleton
class AuthenticationLogoutUseCaseImpl @Inject constructor(
    private val removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
    private val removeProfileUseCase: RemoveProfileUseCase
) : AuthenticationLogoutUseCase {
    override fun build(): Result<Boolean> {
        // A removal that returns anything but Success is passed on as the result.
        val tokenResult = removeAuthenticationTokenUseCase.build()
        if (tokenResult !is Result.Success<Boolean>) return tokenResult
        val isAuthenticationCleared = tokenResult.data
        // The profile is only removed once the token removal succeeded
        if (!isAuthenticationCleared) return Result.Success(false)
        val profileResult = removeProfileUseCase.build()
        if (profileResult !is Result.Success<Boolean>) return profileResult
        return Result.Success(profileResult.data)
    }
}
