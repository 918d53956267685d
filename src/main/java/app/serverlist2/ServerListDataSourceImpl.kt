/*
 * Wraps the transaction inquiry remote service's server-list call in a Flow, passing the request's
 * headers, slug and built parameters.
 */
package app.serverlist2

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.server_list.ServerList
import id.co.obrolia.data.service.remote.transaction.inquiry.TransactionInquiryRemoteService
import id.co.obrolia.domain.model.request.server_list.ServerListRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class ServerListDataSourceImpl @Inject constructor(
    private val transactionInquiryRemoteService: TransactionInquiryRemoteService
) : ServerListDataSource {

    override fun fetchServerList(
        param: ServerListRequest
    ): Flow<Response<BaseRemoteResponse<List<ServerList>>>> {
        // The call runs only when the flow is collected, once per collector, emitting one
        // response; exceptions reach the collector.
        return flow {
            emit(
                transactionInquiryRemoteService.serverList(
                    param.headers,
                    param.slug,
                    param.buildParams() as Map<String, Any>
                )
            )
        }
    }
}
