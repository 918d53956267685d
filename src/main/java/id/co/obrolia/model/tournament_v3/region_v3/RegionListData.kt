/*
 * Maps the esport region response to a list model that carries loading and error state, the
 * regions built by RegionData, and pagination metadata.
 */
package id.co.obrolia.model.tournament_v3.region_v3

import id.co.obrolia.data.remote.response.esport.EsportRegionResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

open class RegionListData(

    var list: List<RegionData>? = emptyList()

) : BaseDataModelListV3(), RegionListDataMapper {


    override fun mapFromResponse(
        response: EsportRegionResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): RegionListData? {
        // When all four inputs are null, null is returned instead of an empty model.
        if (response == null && loading == null && errorMessage == null && exception == null) return null

        val data = RegionListData()
        data.isLoading = loading!!
        data.errorMessage = errorMessage
        data.exception = exception
        // The list defaults to empty, but a missing response or missing data sets it to null here.
        data.list = RegionData().mapFromResponse(list = response?.data)

        data.pagination = PaginationData().mapFromPagination(pagination = response?.meta?.pagination)
        return data
    }
}
