package app.lorletec

import app.result.Result
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import id.co.obrolia.domain.model.request.dg_diamond.history.DgDiamondHistoryCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import lorletec.datasource.DgDiamondRemoteDataSource
import remote.json.JsonResponseParser
import retrofit2.HttpException
import retrofit2.Response

/** The diamond balance and history over the remote source; error bodies are read with the parser. */
class DgDiamondRepositoryImpl @Inject constructor(
    private val remote: DgDiamondRemoteDataSource,
    private val responseMessageHelper: JsonResponseParser
) : DgDiamondRepository {

    override fun fetchDgDiamondBalance(request: AuthorizationRequest) =
        remote.fetchBalance(request).map { toResult(it) { data -> data.balance } }

    override fun fetchDgDiamondHistory(request: DgDiamondHistoryCollectionFetchingRequest) =
        remote.fetchHistoryCollection(request).map { toResult(it) { data -> data.map { item -> item.toDgDiamondHistoryData() } } }

    /** HTTP failure -> Error with the body's message; no body or status -> Failure; code other than 0 -> Error. */
    private fun <D, R> toResult(response: Response<BaseRemoteResponse<D>>, mapper: (D) -> R): Result<R> {
        val body = response.body()
        return when {
            !response.isSuccessful -> Result.Error(
                runCatching { responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()).status?.message }.getOrNull() ?: response.message()
            )
            body?.status == null || body.data == null -> Result.Failure(HttpException(response))
            body.status?.code != 0 -> Result.Error(body.status?.message!!)
            else -> Result.Success(mapper(body.data!!), body.meta?.pagination?.toPaginationData())
        }
    }
}
