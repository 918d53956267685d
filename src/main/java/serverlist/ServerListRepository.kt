/*
 * Declares one repository operation that maps a ServerListRequest to a flow of results whose list
 * payload may be null.
 */
package serverlist

import app.result.Result
import id.co.obrolia.domain.model.entity.server_list.ServerListData
import id.co.obrolia.domain.model.request.server_list.ServerListRequest
import kotlinx.coroutines.flow.Flow

interface ServerListRepository {

    fun fetchServerList(request: ServerListRequest): Flow<Result<List<ServerListData>?>>

}
