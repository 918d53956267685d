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
        // The casts throw ClassCastException when a removal returns anything but Success, so this
        // never returns Error or Failure.
        val isAuthenticationCleared =
            (removeAuthenticationTokenUseCase.build() as Result.Success<Boolean>).data
        // The profile is only removed once the token removal succeeded
        return Result.Success(
            isAuthenticationCleared && (removeProfileUseCase.build() as Result.Success<Boolean>).data
        )
    }
}
