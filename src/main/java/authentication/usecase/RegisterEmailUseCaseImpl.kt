/*
 * Registers a user by email in four chained steps: authenticate the registration, trade the
 * returned tokenId for a session code, trade that code for an authentication token, then create a
 * profile with the token's access token. Each step's flow is chained with flatMapLatest, so a new
 * emission from an earlier step cancels the later chain still running for the previous one. A
 * Failure or Error from any step is re-emitted and stops the chain there. One LoginData per
 * registration emission gathers the token and the profile.
 */
package authentication.usecase

import kotlinx.coroutines.Job
import app.profile.usecase.ProfileCreatingUseCase
import app.profile.usecase.RemoveProfileUseCase
import app.result.Result
import app.result.Result.Error
import app.result.Result.Failure
import app.result.Result.Success
import id.co.obrolia.domain.model.entity.authentication.login.LoginData
import id.co.obrolia.domain.model.request.authentication.authenticate.RegisterEmailAuthenticatingRequest
import id.co.obrolia.domain.model.request.authentication.session_code.AuthSessionCodeFetchingRequest
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenFetchingRequest
import id.co.obrolia.domain.model.request.profile.ProfileCreatingRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * As a singleton, one instance and its mutable job property are shared by every caller.
 */
@Singleton
class RegisterEmailUseCaseImpl @Inject constructor(
    private val authenticateRegisterEmailUseCase: RegisterEmailAuthenticator,
    private val getAuthSessionCodeUseCase: AuthSessionCodeFetcher,
    private val getAuthenticationTokenUseCase: AuthenticationTokenFetchingUseCase,
    private val createProfileUseCase: ProfileCreatingUseCase,
    private val removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
    private val removeProfileUseCase: RemoveProfileUseCase,
): RegisterEmailAuthenticatingUseCase {

    override var job: Job? = null

    override fun execute(param: RegisterEmailAuthenticatingRequest): Flow<Result<LoginData>> {
        return authenticateRegisterEmailUseCase
            .execute(param)
            .flatMapLatest { result ->
                val data = LoginData()
                // The LoginData made just above is new for each authenticator emission, so a
                // repeated emission starts with neither authentication nor profile set.
                when (result) {
                    is Failure -> flow {
                        // Failure and Error are rebuilt rather than passed on so that they fit the
                        // Result<LoginData> type of the returned flow.
                        emit(Failure(result.exception))
                    }
                    is Error -> flow {
                        emit(Error(result.message))
                    }
                    is Success -> getAuthSessionCodeUseCase
                        .execute(AuthSessionCodeFetchingRequest(result.data.tokenId))
                        .flatMapLatest { result ->
                            when (result) {
                                is Failure -> flow {
                                    // A session-code failure ends the chain here, so neither the
                                    // token step nor the profile step starts.
                                    emit(Failure(result.exception))
                                }
                                is Error -> flow {
                                    emit(Error(result.message))
                                }
                                is Success -> getAuthenticationTokenUseCase
                                    .execute(
                                        AuthenticationTokenFetchingRequest(result.data.code)
                                    )
                                    .flatMapLatest { result ->
                                        when (result) {
                                            is Failure -> flow {
                                                // A token failure stops before profile creation, and
                                                // no removal use case is called, unlike the profile
                                                // step's failure branches.
                                                emit(Failure(result.exception))
                                            }
                                            is Error -> flow {
                                                emit(Error(result.message))
                                            }
                                            is Success -> {
                                                // The token is stored now because profile creation
                                                // needs its access token next. data is still emitted
                                                // only if the profile step also succeeds.
                                                data.authentication = result.data
                                                createProfileUseCase
                                                    .execute(
                                                        ProfileCreatingRequest(result.data.accessToken)
                                                    )
                                                    .flatMapLatest { result ->
                                                        when (result) {
                                                            is Failure -> {
                                                                // On a profile Failure, build() is called on both
                                                                // the profile-removal and the token-removal use
                                                                // cases before the failure is emitted.
                                                                removeProfileUseCase.build()
                                                                removeAuthenticationTokenUseCase.build()

                                                                flow { emit(Failure(result.exception)) }
                                                            }
                                                            is Error -> {
                                                                // On a profile Error, only the token-removal use
                                                                // case's build() is called, and the profile-removal
                                                                // one is not.
                                                                removeAuthenticationTokenUseCase.build()

                                                                flow { emit(Error(result.message)) }
                                                            }
                                                            is Success -> {
                                                                // With all four steps successful, the single Success
                                                                // carries authentication from the token step and
                                                                // profile from this step in the same LoginData.
                                                                data.profile = result.data
                                                                flow { emit(Success(data)) }
                                                            }
                                                        }
                                                    }
                                            }
                                        }
                                    }
                            }
                        }
                }
            }
    }
}
