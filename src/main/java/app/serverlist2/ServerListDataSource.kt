/*
 * Declares fetching the server list for a request as a Flow of raw Retrofit responses whose body
 * wraps a list of servers.
 */
package app.serverlist2

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.server_list.ServerList
import id.co.obrolia.domain.model.request.server_list.ServerListRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface ServerListDataSource {

    fun fetchServerList(
        request: ServerListRequest
    ): Flow<Response<BaseRemoteResponse<List<ServerList>>>>
}
