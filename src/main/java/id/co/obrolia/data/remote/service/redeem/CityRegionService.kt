/*
 * Declares one Retrofit GET that sends each map entry as a query parameter and emits the raw
 * response. A null map value makes Retrofit throw IllegalArgumentException rather than skip the
 * entry.
 */
package id.co.obrolia.data.remote.service.redeem

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CityRegionService {

    @GET("GetAll")
    fun searchCityRegion(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Flowable<Response<BaseLoyaltyResponse<Any?>>>
}
