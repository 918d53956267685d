/*
 * Declares GETs against two relative endpoints, get-msisdn and content, each in an RxJava Flowable
 * form using BaseResponse and a suspend form using BaseRemoteResponse; which content comes back
 * depends only on the query map passed.
 */
package id.co.obrolia.data.service.remote.other

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.config.msisdn.ConfigMSISDNResponse
import id.co.obrolia.data.model.remote.content.ContentCollectionResponse
import id.co.obrolia.data.model.remote.dg_verse.DgVerseResponse
import id.co.obrolia.data.remote.response.BaseResponse

import io.reactivex.Flowable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface OtherRemoteService {

    /**
     * Needs an RxJava 2 call adapter; the request is sent on subscription, and each new subscriber
     * sends it again.
     */
    @GET("get-msisdn")
    fun fetchMSISDN() : Flowable<Response<BaseResponse<ConfigMSISDNResponse>>>

    @GET("dg-verse")
    suspend fun fetchDgVerse() : Response<BaseRemoteResponse<DgVerseResponse>>

    @GET("get-msisdn")
    suspend fun fetchMSISDNV2() : Response<BaseRemoteResponse<ConfigMSISDNResponse>>

    @GET("content")
    fun fetchContent(
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<Response<BaseResponse<ContentCollectionResponse>>>

    /**
     * Same request as fetchCollection below; map values are converted with toString and
     * URL-encoded.
     */
    @GET("content")
    suspend fun fetchConfig(
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ContentCollectionResponse>>


    @GET("content")
    suspend fun fetchCollection(
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ContentCollectionResponse>>
}
