/*
 * Declares Retrofit POSTs for matchmaking: finding teammates, which sends both query parameters
 * and a converter-serialized map body, and approving a teammate, which sends a body only.
 */
package id.co.obrolia.data.remote.service.matchmaking

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.matchmaking.MatchmakingApproveResponse
import id.co.obrolia.data.remote.response.matchmaking.MatchmakingFindTeammateCollectionResponse
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MatchmakingService {

    /**
     * Query parameters go into the URL and the body map is serialized separately, so the same key
     * can appear in both without conflict.
     */
    @POST("find-teammate")
    fun findTeammate(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @QueryMap queryMap: MutableMap<String, Any>,
        @Body body: MutableMap<String, Any>,
    ): Flowable<Response<BaseResponse<MatchmakingFindTeammateCollectionResponse>>>

    @POST("approve-teammate")
    fun approveTeammate(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @Body body: MutableMap<String, Any>,
    ): Flowable<Response<BaseResponse<MatchmakingApproveResponse>>>

}
