/*
 * Validates a tournament payment user by attaching the session's access token and a language code
 * to the request before calling the repository. The session result picks the branch: failures and
 * errors are wrapped in one-item flows, a session without a token yields an authentication
 * failure, and a usable session returns the repository flow moved onto the injected dispatcher.
 */
package tournament2

import app.config.LanguageCodeUseCase
import app.profile.TournamentRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.entity.tournament.payment.TournamentPaymentUserValidationData
import id.co.obrolia.domain.model.request.tournament.payment.TournamentPaymentEmailValidUserRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TournamentPaymentEmailValidUserUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: TournamentRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase,
) : TournamentPaymentEmailValidUserUseCase {

    /**
     * Required by the base use case type; nothing in this class assigns it.
     */
    override var job: Job? = null

    override fun execute(
        param: TournamentPaymentEmailValidUserRequest,
    ): Flow<Result<TournamentPaymentUserValidationData>> {
        return try {
            // Token and language are read when execute() is called, not on collection.
            when (val authenticationSession = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Failure -> flow {
                    emit(Result.Failure(authenticationSession.exception))
                }

                is Result.Error -> flow {
                    emit(Result.Error(message = authenticationSession.message))
                }

                is Result.Success -> {
                    val authenticationData = authenticationSession.data
                    if (authenticationData.hasAccessToken()) {
                        val repositoryData = repository
                        // The caller's request object is changed in place, so its token and
                        // language stay set after this call returns.
                        param.apply {
                            accessToken = authenticationData.accessToken
                        }
                        val languageCode = when (val appLanguage = getAppLanguageDiscoverUseCase.build()) {
                            is Result.Success -> appLanguage.data
                            else -> "en"
                        }
                        param.language = languageCode
                        val repositoryFiltered = repositoryData.validatePaymentUser(request = param)
                        repositoryFiltered.flowOn(dispatcher)
                    } else {
                        flow {
                            // A session that lacks an access token is reported as an
                            // authentication failure and never reaches the repository.
                            emit(Result.Failure(AuthenticationException("")))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the token, language or repository calls are rethrown when the
            // returned flow is collected instead of escaping execute().
            flow<Result<TournamentPaymentUserValidationData>> {
                throw e
            }.flowOn(dispatcher)
        }
    }

}
