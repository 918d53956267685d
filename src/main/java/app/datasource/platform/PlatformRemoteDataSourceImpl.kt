/*
 * Fulfils that contract by passing the request's headers to the tournament remote service and
 * sending the request's map form as query parameters.
 */
package app.datasource.platform

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.platform.tournament.PlatformTournamentCollectionRemoteResponse
import id.co.obrolia.data.service.remote.platform.PlatformTournamentRemoteService
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class PlatformRemoteDataSourceImpl @Inject constructor(
    private val platformTournamentService: PlatformTournamentRemoteService
) : PlatformRemoteDataSource {

    /**
     * The flow is cold, so the service call runs only when a collector starts, once per
     * collection. Anything the call throws is rethrown to that collector rather than emitted as a
     * value.
     */
    override fun fetchPlatformTournamentCollection(
        param: PlatformTournamentCollectionFetchingRequest
    ): Flow<Response<BaseRemoteResponse<PlatformTournamentCollectionRemoteResponse>>> = flow {
        emit(
            platformTournamentService.fetchCollection(
                headers = param.headers,
                queryParams = param.toMap()
            )
        )
    }

}
