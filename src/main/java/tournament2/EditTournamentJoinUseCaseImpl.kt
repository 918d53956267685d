package tournament2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.profile.TournamentRepository
import app.result.Result
import app.config.LanguageCodeUseCase
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinUpdateRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EditTournamentJoinUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: TournamentRepository,
    private val authenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val appLanguageDiscoverUseCase: LanguageCodeUseCase
) : TournamentJoinUpdateUseCase {

    override var job: Job? = null

    /**
     * Token and language lookups run on the caller's thread when execute is called. Only
     * collection of the returned flow moves to the dispatcher.
     */
    override fun execute(param: TournamentJoinUpdateRequest): Flow<Result<Boolean>> {
        return try {
            authenticationSessionTokenUseCase.build().run {
                when (this) {
                    is Result.Failure -> {
                        // This return leaves execute itself, not just the lambda, so flowOn is not
                        // applied to these single-value flows and the repository is never called.
                        return flow {
                            emit(Result.Failure(this@run.exception))
                        }
                    }
                    is Result.Error -> {
                        return flow {
                            emit(Result.Error(message))
                        }
                    }
                    is Result.Success -> {
                        // A successful lookup without an access token is reported as a Failure
                        // rather than sent unauthenticated.
                        if (!data.hasAccessToken()) return flow {
                            emit(Result.Failure(AuthenticationException("")))
                        }

                        // Mutates the caller's request, so the same object keeps the token
                        // afterwards.
                        param.accessToken = data.accessToken
                    }
                }
            }

            // Falls back to English when the app language cannot be resolved
            param.language = appLanguageDiscoverUseCase.build().run {
                if (this is Result.Success) data
                else "en"
            }

            repository.updateJoin(param)
        } catch (ex: Exception) {
            // A thrown exception reaches the collector when collection starts, not the caller of
            // execute.
            flow { throw ex }
        }.flowOn(dispatcher)
    }

    override fun cancel() {
        super.cancel()
    }

    override fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)?,
        param: TournamentJoinUpdateRequest,
        onSuccess: ((Result<Boolean>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        super.execute(scope, onLoading, param, onSuccess, onMessage, onError)
    }
}
