/*
 * Declares one Retrofit GET for the discover article collection; the Single emits one Response
 * even for non-2xx statuses and errors only on network or body-conversion failure.
 */
package id.co.obrolia.data.remote.service.discover

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface DiscoverV3Service {

    @GET("all")
    fun getDiscoverCollection(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @QueryMap queryMap: MutableMap<String, Any>,
    ): Single<Response<BaseResponse<DiscoverArticleResponse>>>

}
