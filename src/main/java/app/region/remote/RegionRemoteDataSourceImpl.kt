/*
 * Implements the region data source by wrapping each tournament V1 service call in a flow builder.
 * No request runs until the flow is collected, and each collection makes a new call that emits
 * exactly one response.
 */
package app.region.remote

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.region.RegionCollectionRemoteResponse
import id.co.obrolia.data.model.tournament.district.TournamentDistrictCollectionDTO
import id.co.obrolia.data.service.remote.tournament.TournamentV1RemoteService
import id.co.obrolia.domain.model.request.region.DistrictCollectionFetchingRequest
import id.co.obrolia.domain.model.request.region.RegionCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class RegionRemoteDataSourceImpl @Inject constructor(
    private val tournamentV1RemoteService: TournamentV1RemoteService
) : RegionRemoteDataSource {
    override fun fetchRegionCollection(param: RegionCollectionFetchingRequest)
    : Flow<Response<BaseRemoteResponse<RegionCollectionRemoteResponse>>> = flow {
        // The request id is passed as its own argument, apart from the headers and the built
        // parameter map.
        val response = tournamentV1RemoteService.fetchRegionCollection(
            param.headers,
            param.id,
            param.buildParams() as Map<String, Any>
        )

        // An exception thrown by the service call reaches the collector through the flow instead
        // of being emitted as a response.
        emit(response)
    }

    override fun fetchDistrictCollection(param: DistrictCollectionFetchingRequest)
    : Flow<Response<BaseRemoteResponse<TournamentDistrictCollectionDTO>>> = flow {
        // The district call sends only headers and built parameters, with no separate id.
        val response = tournamentV1RemoteService.fetchDistrictCollection(
            param.headers,
            param.buildParams()
        )

        emit(response as Response<BaseRemoteResponse<TournamentDistrictCollectionDTO>>)
    }
}
