/*
 * Adapts a flow of Retrofit responses into a flow of Boolean results, wrapping the downstream
 * collector in a new PaymentEmailFlowCollector on every collect call.
 */
package tournament.repository

import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class PaymentEmailFlow(
    private val source: Flow<Response<*>>,
    private val repository: TournamentRepositoryImpl,
) : Flow<Result<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
        source.collect(PaymentEmailFlowCollector<Response<*>>(collector, repository))
    }
}
