/*
 * Declares the remote contract for region and district lists. Each method returns a Flow of the
 * raw Retrofit response, so callers inspect HTTP codes and error bodies themselves.
 */
package app.region.remote

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.region.RegionCollectionRemoteResponse
import id.co.obrolia.data.model.tournament.district.TournamentDistrictCollectionDTO
import id.co.obrolia.domain.model.request.region.DistrictCollectionFetchingRequest
import id.co.obrolia.domain.model.request.region.RegionCollectionFetchingRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface RegionRemoteDataSource {
    fun fetchRegionCollection(
        param: RegionCollectionFetchingRequest
    ): Flow<Response<BaseRemoteResponse<RegionCollectionRemoteResponse>>>

    /**
     * The district result is typed to the tournament district DTO, not to a region response.
     */
    fun fetchDistrictCollection(
        param: DistrictCollectionFetchingRequest
    ): Flow<Response<BaseRemoteResponse<TournamentDistrictCollectionDTO>>>
}
