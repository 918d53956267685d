package serverlist2

import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.server_list.ServerListData
import id.co.obrolia.domain.model.request.server_list.ServerListRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import serverlist.ServerListRepository

/**
 * Sends the session's access token with the request (none when no token is stored) and runs the
 * fetch on the given dispatcher; a success without a list becomes an empty list.
 */
class ServerListUseCaseImpl(
    private val repository: ServerListRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher,
) : ServerListUseCase {

    override var job: Job? = null

    override fun execute(param: ServerListRequest): Flow<Result<List<ServerListData>>> {
        val authenticationToken = getAuthenticationSessionTokenUseCase.build()
        param.accessToken =
            if (authenticationToken is Result.Success) authenticationToken.data.accessToken else null
        return repository.fetchServerList(param)
            .map<Result<List<ServerListData>?>, Result<List<ServerListData>>> { result ->
                when (result) {
                    is Result.Success -> Result.Success(result.data ?: emptyList())
                    is Result.Error -> Result.Error(result.message)
                    is Result.Failure -> Result.Failure(result.exception)
                }
            }
            .flowOn(dispatcher)
    }
}
