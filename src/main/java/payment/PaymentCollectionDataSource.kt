/*
 * Declares the remote fetch of a payment collection as a Flow carrying the raw Retrofit Response,
 * leaving status and body handling to callers.
 */
package payment

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.payment.PaymentCollectionRemoteResponse
import id.co.obrolia.domain.model.request.payment.PaymentCollectionFetchingRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface PaymentCollectionDataSource {

  fun fetchCollection(
    param: PaymentCollectionFetchingRequest,
  ): Flow<Response<BaseRemoteResponse<PaymentCollectionRemoteResponse>>>
}
