/*
 * Cold flow of detail Results: each collect call wraps the caller's collector in a new
 * FetchDetailCollector and collects the response source through it, emitting one Result per
 * response.
 */
package tournament.repository

import app.result.Result
import id.co.obrolia.domain.model.entity.tournament.detail.TournamentDetailData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class FetchDetailFlow(
    private val source: Flow<Response<*>>,
    private val repository: TournamentRepositoryImpl
) : Flow<Result<TournamentDetailData>> {

    override suspend fun collect(collector: FlowCollector<Result<TournamentDetailData>>) {
        source.collect(FetchDetailCollector(collector, repository))
    }
}
