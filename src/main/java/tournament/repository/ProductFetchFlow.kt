/*
 * Adapts a flow of Retrofit responses into product results. Each collect builds a new
 * ProductFetchFlowCollector that carries the same request, and that request's itemId is passed to
 * the mapper for every successful result in that collection.
 */
package tournament.repository

import app.result.Result
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData
import id.co.obrolia.domain.model.request.tournament.join_paid_tournament.TournamentProductItemRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ProductFetchFlow(
    private val source: Flow<Response<*>>,
    private val repository: TournamentRepositoryImpl,
    private val request: TournamentProductItemRequest,
) : Flow<Result<TournamentProductData>> {
    override suspend fun collect(collector: FlowCollector<Result<TournamentProductData>>) {
        source.collect(ProductFetchFlowCollector<Response<*>>(collector, repository, request))
    }
}
