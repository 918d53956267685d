/*
 * Declares the remote calls for game boosts and platform tournaments. The boost calls return
 * RxJava Observables, while the tournament call returns a coroutine Flow, so callers must consume
 * each one with the matching library. Each call keeps the whole Retrofit Response.
 */
package app.remote.games

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.game.boost.GameBoostAvailableCollectionResponse
import id.co.obrolia.data.model.remote.game.boost.GameBoostAvailableItemResponse
import id.co.obrolia.data.model.remote.platform.tournament.PlatformTournamentCollectionRemoteResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.domain.model.request.game.boost.GameBoostAvailableFetchingRequest
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

interface GameRemoteDataSource {
    /**
     * Fetches the full collection of available boosts without any filter.
     */
    fun fetchBoostAvailable(): Observable<Response<BaseResponse<GameBoostAvailableCollectionResponse>>>

    /**
     * The request object carries both the headers and the parameters for the call.
     */
    fun fetchTournamentCollection(param: PlatformTournamentCollectionFetchingRequest): Flow<Response<BaseRemoteResponse<PlatformTournamentCollectionRemoteResponse>>>

    /**
     * Returns a single item response instead of the collection type returned by the unfiltered
     * call.
     */
    fun fetchBoostAvailableByRequest(param: GameBoostAvailableFetchingRequest): Observable<Response<BaseResponse<GameBoostAvailableItemResponse>>>
}
