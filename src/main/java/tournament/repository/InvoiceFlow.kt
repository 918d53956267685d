/*
 * Adapts a flow of Retrofit responses into a flow of invoice results: each collect wraps the
 * downstream collector in a fresh InvoiceFlowCollector, which converts every upstream Response
 * into one Result.
 */
package tournament.repository

import app.result.Result
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class InvoiceFlow(
    private val source: Flow<Response<*>>,
    private val repository: TournamentRepositoryImpl,
) : Flow<Result<TournamentInvoiceData>> {

    override suspend fun collect(collector: FlowCollector<Result<TournamentInvoiceData>>) {
        source.collect(InvoiceFlowCollector<Response<*>>(collector, repository))
    }

}
