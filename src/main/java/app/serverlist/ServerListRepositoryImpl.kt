/*
 * Maps each Retrofit Response from the data source into a domain Result lazily, through Flow.map.
 * A 2xx response with status code 0 becomes Success holding the converted list. A 2xx response
 * with any other code becomes Error carrying the status message. A 2xx response without a body or
 * status becomes Failure wrapping HttpException. Non-2xx responses are handled as described
 * inline.
 */
package app.serverlist

import app.result.Result
import app.serverlist2.ServerListDataSource
import id.co.obrolia.domain.model.entity.server_list.ServerListData
import id.co.obrolia.domain.model.request.server_list.ServerListRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remote.json.JsonResponseParser
import retrofit2.HttpException
import serverlist.ServerListRepository

class ServerListRepositoryImpl @Inject constructor(
    private val responseMessageHelper: JsonResponseParser,
    private val serverListDataSource: ServerListDataSource
) : ServerListRepository {
    override fun fetchServerList(param: ServerListRequest): Flow<Result<List<ServerListData>>> {
        return serverListDataSource.fetchServerList(param).map { response ->
            if (!response.isSuccessful) {
                // Non-2xx response: the message comes from the parsed error body; an empty or
                // unreadable body, or one without a message, gives a Failure.
                val message = response.errorBody()?.charStream()?.let {
                    // runCatching turns a parse exception into null, so it becomes a Failure
                    // instead of terminating the flow.
                    runCatching { responseMessageHelper.parseBaseResponseError(it).status?.message }.getOrNull()
                }
                if (message != null) Result.Error(message = message) else Result.Failure(HttpException(response))
            } else {
                val success = response.body()
                val status = success?.status
                // The null check comes first so that status is smart-cast for the code test.
                when {
                    success == null || status == null -> Result.Failure(HttpException(response))
                    // For example, code 0 with data null gives Success(emptyList()).
                    status.code == 0 -> Result.Success(success.data?.map { it.toServerListData() } ?: emptyList())
                    else -> Result.Error(status.message!!)
                }
            }
        }
    }
}
