/*
 * Wraps an untyped flow so that SubmitJoinCollector maps each emitted Retrofit response into one
 * Result<Boolean> for the collector.
 */
package tournament.repository

import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitJoinFlow(
    private val delegate: Flow<*>,
    private val repository: TournamentRepositoryImpl
) : Flow<Result<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
        delegate.collect(SubmitJoinCollector(collector, repository))
    }
}
