/*
 * Fetches a tournament's detail. It fills the request with the app language and with the access
 * token when one is available, or null otherwise. It then returns the repository flow on the
 * injected dispatcher.
 */
package tournament2

import app.config.LanguageCodeUseCase
import app.profile.TournamentRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.tournament.detail.TournamentDetailData
import id.co.obrolia.domain.model.request.tournament.detail.TournamentDetailFetchRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class TournamentDetailFetchUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: TournamentRepository,
    private val authTokenUseCase: AuthenticationTokenFetcher,
    private val appLanguageUseCase: LanguageCodeUseCase
) : TournamentDetailFetchUseCase {

    override var job: Job? = null

    override fun execute(param: TournamentDetailFetchRequest): Flow<Result<TournamentDetailData>> {
        // Unlike the joined-detail path, a failed token lookup or a missing token does not stop
        // the fetch; it only leaves accessToken null. Exceptions from either build call escape
        // execute directly.
        param.accessToken = (authTokenUseCase.build() as? Result.Success)?.data?.run {
            if (hasAccessToken()) accessToken else null
        }
        param.language = (appLanguageUseCase.build() as? Result.Success)?.data ?: "en"
        return repository.fetchDetail(param).flowOn(dispatcher)
    }
}
