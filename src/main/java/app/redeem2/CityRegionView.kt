/*
 * Callback that receives a city region response, which may be null.
 */
package app.redeem2

import id.co.obrolia.data.remote.response.redeem.CityRegionResponse

interface CityRegionView {
    fun onCityRegionLoaded(result: CityRegionResponse?)
}
