package serverlist2

import app.result.Result
import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.server_list.ServerListData
import id.co.obrolia.domain.model.request.server_list.ServerListRequest
import kotlinx.coroutines.CoroutineScope

/**
 * A product's game server list for one request; callers name the request and the result callback
 * request and onResult.
 */
interface ServerListUseCase : UseCaseFlowWithParam<ServerListRequest, List<ServerListData>> {
    override fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)?,
        request: ServerListRequest,
        onResult: ((Result<List<ServerListData>>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
    ) = super.execute(scope, onLoading, request, onResult, onMessage, onError)
}
