/*
 * Runs a login as a chain of dependent flows: the login result's token id fetches an auth session
 * code, that code fetches an authentication token, and then the current profile is read. If that
 * profile is not registered, one is created with the token's access token. Each stage is joined
 * with flatMapLatest, so a new emission upstream cancels the work still running for the previous
 * one. One LoginData per login emission collects the token and then the profile, and is emitted as
 * the success value. A Failure or Error at any stage stops the chain and is re-emitted as the same
 * kind of result, and on profile-stage problems removal use cases are built first.
 */
package authentication.usecase

import app.profile.usecase.ProfileCreatingUseCase
import app.profile.usecase.ProfileDataFlowUseCase
import app.profile.usecase.RemoveProfileUseCase
import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.login.LoginData
import id.co.obrolia.domain.model.request.authentication.authenticate.LoginAuthenticatingRequest
import id.co.obrolia.domain.model.request.authentication.session_code.AuthSessionCodeFetchingRequest
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenFetchingRequest
import id.co.obrolia.domain.model.request.profile.ProfileCreatingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Implements LoginAuthenticatingUseCase by composing the injected use cases. The dispatcher is
 * applied only to the inner chain built for each login emission, not to the outer login flow
 * itself.
 */
class LogInUseCaseImpl @Inject constructor(
    private val authenticateLoginUseCase: LoginAuthenticator,
    private val getAuthSessionCodeUseCase: AuthSessionCodeFetcher,
    private val getAuthenticationTokenUseCase: AuthenticationTokenFetchingUseCase,
    private val getProfileUseCase: ProfileDataFlowUseCase,
    private val createProfileUseCase: ProfileCreatingUseCase,
    private val removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
    private val removeProfileUseCase: RemoveProfileUseCase,
    private val dispatcher: CoroutineDispatcher
) : LoginAuthenticatingUseCase {
    /**
     * Required by the interface; nothing in this class assigns it.
     */
    override var job: Job? = null

    /**
     * Delegates straight to the interface's default cancel and adds nothing of its own.
     */
    override fun cancel() {
        super.cancel()
    }
    override fun execute(
        param: LoginAuthenticatingRequest
    ): Flow<Result<LoginData>> {
        // Each login emission builds a fresh chain, and flatMapLatest drops the chain of an older
        // emission as soon as a newer one arrives.
        return authenticateLoginUseCase.execute(param).flatMapLatest { result ->
            val loginData = LoginData()
            when (result) {
                is Result.Success -> getAuthSessionCodeUseCase.execute(
                    AuthSessionCodeFetchingRequest(result.data.tokenId)
                ).flatMapLatest { authSessionCodeResult ->
                    when (authSessionCodeResult) {
                        is Result.Success -> getAuthenticationTokenUseCase.execute(
                            AuthenticationTokenFetchingRequest(authSessionCodeResult.data.code)
                        ).flatMapLatest { authenticationTokenResult ->
                            when (authenticationTokenResult) {
                                is Result.Success -> {
                                    // Stored before the profile lookup so that both success paths
                                    // below emit data that carries the token.
                                    loginData.authentication = authenticationTokenResult.data
                                    // If the profile flow emits more than once, this same
                                    // LoginData is updated and emitted again for each value.
                                    getProfileUseCase.build().flatMapLatest { profileResult ->
                                        when (profileResult) {
                                            is Result.Success -> {
                                                // An unregistered profile is created with the access
                                                // token just fetched; a registered one is used as it
                                                // is.
                                                if (!profileResult.data.isRegistered) {
                                                    createProfileUseCase.execute(
                                                        ProfileCreatingRequest(authenticationTokenResult.data.accessToken)
                                                    ).flatMapLatest { profileCreationResult ->
                                                        when (profileCreationResult) {
                                                            is Result.Success -> {
                                                                // The created profile replaces nothing read earlier,
                                                                // because the unregistered profile is never stored
                                                                // in loginData.
                                                                loginData.profile = profileCreationResult.data
                                                                flow {
                                                                    emit(Result.Success(loginData))
                                                                }
                                                            }
                                                            is Result.Failure -> {
                                                                // A creation Failure builds both the profile and
                                                                // token removal use cases before emitting, whereas
                                                                // the Error case below builds only the token one.
                                                                removeProfileUseCase.build()
                                                                removeAuthenticationTokenUseCase.build()
                                                                flow {
                                                                    emit(Result.Failure(profileCreationResult.exception))
                                                                }
                                                            }
                                                            is Result.Error -> {
                                                                removeAuthenticationTokenUseCase.build()
                                                                flow {
                                                                    emit(Result.Error(profileCreationResult.message))
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    loginData.profile = profileResult.data
                                                    flow {
                                                        emit(Result.Success(loginData))
                                                    }
                                                }
                                            }
                                            is Result.Failure -> {
                                                // Same split as for profile creation: a Failure
                                                // builds both removal use cases, and an Error builds
                                                // only the token removal.
                                                removeProfileUseCase.build()
                                                removeAuthenticationTokenUseCase.build()
                                                flow {
                                                    emit(Result.Failure(profileResult.exception))
                                                }
                                            }
                                            is Result.Error -> {
                                                removeAuthenticationTokenUseCase.build()
                                                flow {
                                                    emit(Result.Error(profileResult.message))
                                                }
                                            }
                                        }
                                    }
                                }
                                is Result.Failure -> flow {
                                    // Token fetch problems are passed on without building any
                                    // removal use case, unlike problems at the profile stage.
                                    emit(Result.Failure(authenticationTokenResult.exception))
                                }
                                is Result.Error -> flow {
                                    emit(Result.Error(authenticationTokenResult.message))
                                }
                            }
                        }
                        is Result.Failure -> flow {
                            // A session code problem stops the chain, so no token fetch or profile
                            // work starts.
                            emit(Result.Failure(authSessionCodeResult.exception))
                        }
                        is Result.Error -> flow {
                            emit(Result.Error(authSessionCodeResult.message))
                        }
                    }
                }
                is Result.Failure -> flow {
                    // A login failure ends the chain at once, and no session code is requested.
                    emit(Result.Failure(result.exception))
                }
                is Result.Error -> flow {
                    emit(Result.Error(result.message))
                }
            }.flowOn(dispatcher)
        }
    }

    /**
     * The callback form takes a scope and optional handlers, and its behavior comes entirely from
     * the interface default.
     */
    override fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)?,
        request: LoginAuthenticatingRequest,
        onResult: ((Result<LoginData>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onException: ((Throwable) -> Unit)?
    ) {
        // Forwards every argument unchanged to the interface's default execute.
        super.execute(
            scope,
            onLoading,
            request,
            onResult,
            onMessage,
            onException
        )
    }
}
