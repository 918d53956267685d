/*
 * Declares one suspending Retrofit GET that sends headers and query parameters from maps and
 * returns the banner collection wrapped in BaseResponse. The reply stays inside Response, so an
 * HTTP error status returns normally instead of throwing.
 */
package id.co.obrolia.data.service.discover

import id.co.obrolia.data.model.remote.content.banner.ContentBannerCollectionResponse
import id.co.obrolia.data.remote.response.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface DiscoverRemoteService {

    @GET("linked-banner")
    suspend fun getBannerCollection(
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<ContentBannerCollectionResponse>>
}
