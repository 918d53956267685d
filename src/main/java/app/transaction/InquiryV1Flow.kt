package app.transaction

import app.result.Result
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Maps each V1 inquiry response of the upstream flow into a [Result] through [InquiryV1FlowCollector].
 */
class InquiryV1Flow(
  private val flow: Flow<Response<*>>,
  private val repository: TransactionRepositoryImpl
) : Flow<Result<TransactionInquiryData>> {

  /**
   * Expression body: collect returns what flow.collect returns, Unit, after wrapping each
   * downstream collection in a new collector.
   */
  override suspend fun collect(collector: FlowCollector<Result<TransactionInquiryData>>) =
    flow.collect(InquiryV1FlowCollector(collector, repository))
}
