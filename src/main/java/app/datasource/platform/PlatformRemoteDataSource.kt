/*
 * Declares how a platform tournament collection is fetched: each call returns a Flow of the raw
 * Retrofit Response wrapped in the shared base envelope, and callers check the HTTP and envelope
 * status themselves.
 */
package app.datasource.platform

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.platform.tournament.PlatformTournamentCollectionRemoteResponse
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface PlatformRemoteDataSource {

    fun fetchPlatformTournamentCollection(
        request: PlatformTournamentCollectionFetchingRequest
    ): Flow<Response<BaseRemoteResponse<PlatformTournamentCollectionRemoteResponse>>>

}
