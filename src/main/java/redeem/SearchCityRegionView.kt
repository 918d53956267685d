package redeem

import id.co.obrolia.data.remote.response.redeem.CityRegionResponse

/**
 * The shipping city/region search: one page of regions at a time.
 */
interface SearchCityRegionView {

    fun onCityRegionsLoaded(response: List<CityRegionResponse>?)

    /** A null or empty message means the server gave none. */
    fun onFailure(errorMessage: String?)

    /** Called after every answer, loaded or failed, so the screen can refresh its empty state. */
    fun onDataUpdated()
}
