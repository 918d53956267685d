/*
 * Methods RegionListPresenter calls to show loading, the empty state, a page of regions with
 * pagination, or an error.
 */
package app.region.filter

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.tournament_v3.region_v3.RegionData

interface RegionListView:BasePresenterViewApi<Any?>{
    fun showLoading(isLoading: Boolean)

    fun showEmpty()

    fun showRegions(regions: MutableList<RegionData>, pagination: PaginationData)

    fun showError(message: String)
}
