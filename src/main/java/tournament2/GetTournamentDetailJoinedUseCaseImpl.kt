/*
 * Builds the flow for a tournament's joined detail. It fetches the auth token once. On success
 * with an access token, it writes the token and the app language into the request and returns the
 * repository flow, moved onto the injected dispatcher. A token error or failure is passed on as a
 * one-element flow with the same message or exception. A success without a token becomes a failure
 * flow. An exception thrown while building surfaces only when the returned flow is collected.
 */
package tournament2

import app.config.LanguageCodeUseCase
import app.profile.TournamentRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.entity.tournament.joined.TournamentDetailJoinedData
import id.co.obrolia.domain.model.request.tournament.detail.TournamentDetailFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTournamentDetailJoinedUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: TournamentRepository,
    private val authTokenUseCase: AuthenticationTokenFetcher,
    private val appLanguageUseCase: LanguageCodeUseCase
) : TournamentDetailFetchingUseCase {

    override var job: Job? = null

    /**
     * Token and language are read when execute is called, not when the flow is collected, and both
     * are written into param before the repository call.
     */
    override fun execute(param: TournamentDetailFetchingRequest): Flow<Result<TournamentDetailJoinedData>> = try {
        when (val result = authTokenUseCase.build()) {
            is Result.Success -> {
                if (result.data.hasAccessToken()) {
                    param.accessToken = result.data.accessToken
                    // Any non-success language result, such as Result.Error, falls back to "en"
                    // instead of stopping the fetch.
                    param.language = (appLanguageUseCase.build() as? Result.Success)?.data ?: "en"
                    repository.fetchJoinedDetail(param).flowOn(dispatcher)
                }
                else {
                    // Without an access token the joined detail cannot be fetched
                    flow { emit(Result.Failure(AuthenticationException(""))) }
                }
            }

            is Result.Error -> flow { emit(Result.Error(result.message)) }
            is Result.Failure -> flow { emit(Result.Failure(result.exception)) }
        }
    }
    catch (exception: Exception) {
        // Throwing inside the flow builder defers the exception, so callers get it on collection,
        // through their flow's catch handling, rather than from execute.
        flow<Result<TournamentDetailJoinedData>>  { throw exception }.flowOn(dispatcher)
    }
}
