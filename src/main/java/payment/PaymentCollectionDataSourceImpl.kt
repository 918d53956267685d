/*
 * Fetches a payment collection by calling the product remote service with the request's headers
 * and its parameter map, then emits the single Response in a flow.
 */
package payment

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.payment.PaymentCollectionRemoteResponse
import id.co.obrolia.data.service.product.ProductV1RemoteService
import id.co.obrolia.domain.model.request.payment.PaymentCollectionFetchingRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject

class PaymentCollectionDataSourceImpl @Inject constructor(
  private val productV1RemoteService: ProductV1RemoteService,
) : PaymentCollectionDataSource {

  override fun fetchCollection(
    param: PaymentCollectionFetchingRequest,
  ): Flow<Response<BaseRemoteResponse<PaymentCollectionRemoteResponse>>> =
    flow {
      val headers = param.headers
      val map = param.toParameterMap()
      val response = productV1RemoteService.fetchPaymentCollection(
        headers,
        map
      )
      emit(response)
    }
}
