/*
 * Declares one suspend GET of v2/platforms that combines per-call headers with query parameters.
 */
package id.co.obrolia.data.service.remote.platform

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.platform.tournament.PlatformTournamentCollectionRemoteResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface PlatformTournamentRemoteService {

    /**
     * Every query map entry becomes a URL parameter, e.g. a map of page to 2 adds ?page=2; a null
     * key or value is rejected by Retrofit.
     */
    @GET("v2/platforms")
    suspend fun fetchCollection(
        @HeaderMap headers : Map<String, @JvmSuppressWildcards Any>,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<PlatformTournamentCollectionRemoteResponse>>
}
