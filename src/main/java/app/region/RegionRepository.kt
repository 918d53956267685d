/*
 * Declares region lookups, where each call returns a Flow of Result that wraps the list fetched
 * for one request.
 */
package app.region

import app.result.Result
import id.co.obrolia.domain.model.entity.region.DistrictData
import id.co.obrolia.domain.model.entity.region.RegionData
import id.co.obrolia.domain.model.request.region.DistrictCollectionFetchingRequest
import id.co.obrolia.domain.model.request.region.RegionCollectionFetchingRequest
import kotlinx.coroutines.flow.Flow

interface RegionRepository {
    fun fetchRegionCollection(request: RegionCollectionFetchingRequest): Flow<Result<List<RegionData>>>

    /**
     * District lookups use their own request type, separate from region requests.
     */
    fun fetchDistrictCollection(request: DistrictCollectionFetchingRequest): Flow<Result<List<DistrictData>>>
}
