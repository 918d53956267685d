/*
 * Posts a top-up inquiry as a converted body to the v4 path and returns the raw Response wrapping
 * the v4 inquiry model, whose success status and body the caller must check.
 */
package id.co.obrolia.data.service.remote.transaction

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.inquiry.v4.TransactionInquiryV4RemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface TransactionV4RemoteService {

    @POST("v4/top-up/inquiry/store")
    suspend fun submitInquiry(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionInquiryV4RemoteResponse>>

}
