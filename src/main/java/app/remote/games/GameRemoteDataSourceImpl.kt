/*
 * Implements the game remote calls by passing them to two Retrofit services. Boost requests go to
 * the game service and are turned into Observables. Tournament collection requests go to the
 * platform tournament service inside a cold Flow. The class keeps no state beyond the injected
 * services, and Hilt keeps one instance.
 */
package app.remote.games

import id.co.obrolia.data.data_source.remote.game.GameRemoteService
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.game.boost.GameBoostAvailableCollectionResponse
import id.co.obrolia.data.model.remote.game.boost.GameBoostAvailableItemResponse
import id.co.obrolia.data.model.remote.platform.tournament.PlatformTournamentCollectionRemoteResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.service.remote.platform.PlatformTournamentRemoteService
import id.co.obrolia.domain.model.request.game.boost.GameBoostAvailableFetchingRequest
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Response

@Singleton
class GameRemoteDataSourceImpl @Inject constructor(
    private val gameRemoteService: GameRemoteService,
    private val platformTournamentRemoteService: PlatformTournamentRemoteService
) : GameRemoteDataSource {

    override fun fetchBoostAvailableByRequest(param: GameBoostAvailableFetchingRequest): Observable<Response<BaseResponse<GameBoostAvailableItemResponse>>> {
        // Only the request's package name reaches the service. toObservable turns the service's Rx
        // result into an Observable.
        return gameRemoteService.fetchBoostAvailable(param.packageName).toObservable()
    }

    override fun fetchTournamentCollection(param: PlatformTournamentCollectionFetchingRequest): Flow<Response<BaseRemoteResponse<PlatformTournamentCollectionRemoteResponse>>> {
        // Nothing is sent until the Flow is collected, and each collection repeats the request.
        return flow {
            // Headers are passed separately, and toMap supplies the remaining parameters.
            // Exceptions from the call reach the collector.
            emit(
                platformTournamentRemoteService.fetchCollection(
                    param.headers,
                    param.toMap()
                )
            )
        }
    }

    override fun fetchBoostAvailable(): Observable<Response<BaseResponse<GameBoostAvailableCollectionResponse>>> {
        // Calls the same service method name without a package name and gets the collection
        // response type.
        return gameRemoteService.fetchBoostAvailable().toObservable()
    }
}
