/*
 * Wraps an upstream flow of Retrofit responses so that collecting it sends each one through
 * InquiryV3FlowCollector, yielding one inquiry Result per response.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class InquiryV3Flow(
  private val flow: Flow<Response<*>>,
  private val repository: TransactionRepositoryImpl
) : Flow<Result<TransactionInquiryData>> {

  override suspend fun collect(collector: FlowCollector<Result<TransactionInquiryData>>) {
    flow.collect(InquiryV3FlowCollector(collector, repository))
  }
}
