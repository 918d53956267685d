/*
 * Declares a Retrofit contract for inquiry/v1 calls. One stores an inquiry and returns the same v4
 * inquiry model as TransactionV4RemoteService. The other fetches a list of servers for a game
 * slug.
 */
package id.co.obrolia.data.service.remote.transaction.inquiry

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.server_list.ServerList
import id.co.obrolia.data.model.remote.transaction.inquiry.v4.TransactionInquiryV4RemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface TransactionInquiryRemoteService {

    @POST("inquiry/v1/store")
    suspend fun submitInquiry(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionInquiryV4RemoteResponse>>

    /**
     * Retrofit allows hyphens in placeholder names, so {game-slug} binds to gameSlug. The request
     * also posts a map body, and the reply data is a list of servers.
     */
    @POST("inquiry/v1/indofun/server-list/{game-slug}")
    suspend fun serverList(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("game-slug") gameSlug: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<List<ServerList>>>

}
