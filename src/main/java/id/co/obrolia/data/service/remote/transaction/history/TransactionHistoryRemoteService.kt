/*
 * Declares a Retrofit contract for calls under a history/ prefix: a balance lookup, two list
 * queries and a detail lookup. Every method returns the raw Response, so HTTP errors are read from
 * it rather than thrown.
 */
package id.co.obrolia.data.service.remote.transaction.history

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.dg_diamond.balance.DgDiamondBalanceResponse
import id.co.obrolia.data.model.remote.transaction.history.TransactionHistoryDetailRemoteResponse
import id.co.obrolia.data.model.remote.transaction.history.TransactionHistoryItemResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface TransactionHistoryRemoteService {

    /**
     * There is no body parameter, so Retrofit sends an empty POST body, and only the headers
     * identify the request.
     */
    @POST("history/v1/dg-diamond/get-balance")
    suspend fun fetchDgDiamondBalance(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<DgDiamondBalanceResponse>>

    @POST("history/v1/transaction-history")
    suspend fun fetchCollection(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<List<TransactionHistoryItemResponse>>>

    /**
     * This has the same map body and list reply as fetchCollection but posts to a separate path,
     * and the caller builds whatever filter fields go into the map.
     */
    @POST("history/v1/transaction-history/by-product-name")
    suspend fun findCollection(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<List<TransactionHistoryItemResponse>>>

    /**
     * Retrofit binds parameters by annotation, not by position, but Kotlin callers passing
     * arguments positionally must give the code first.
     */
    @GET("history/v1/transaction-history/detail/{code}")
    suspend fun fetchDetail(
        @Path("code") code: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionHistoryDetailRemoteResponse>>

}
