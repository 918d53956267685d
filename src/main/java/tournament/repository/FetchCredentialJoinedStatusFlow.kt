/*
 * Cold flow that, on each collect, runs the source responses through a new
 * FetchCredentialJoinedStatusCollector, so every response reaches the caller as one
 * Result<String>.
 */
package tournament.repository

import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class FetchCredentialJoinedStatusFlow(
    private val source: Flow<Response<*>>,
    private val repository: TournamentRepositoryImpl
) : Flow<Result<String>> {

    override suspend fun collect(collector: FlowCollector<Result<String>>) {
        source.collect(FetchCredentialJoinedStatusCollector(collector, repository))
    }
}
