/*
 * Adapts a flow of Retrofit responses into team results. Every collect call creates a fresh
 * TeamFetchFlowCollector around the downstream collector and forwards each upstream Response to
 * it.
 */
package tournament.repository

import app.result.Result
import id.co.obrolia.domain.model.entity.tournament.team.TournamentTeamData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class TeamFetchFlow(
    private val source: Flow<Response<*>>,
    private val repository: TournamentRepositoryImpl,
) : Flow<Result<TournamentTeamData>> {
    override suspend fun collect(collector: FlowCollector<Result<TournamentTeamData>>) {
        source.collect(TeamFetchFlowCollector<Response<*>>(collector, repository))
    }
}
