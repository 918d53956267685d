package app.transaction

import app.result.Result
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Maps each V4 inquiry response of the upstream flow into a [Result] through [InquiryFlowCollector].
 */
class InquiryFlow(
  private val flow: Flow<Response<*>>,
  private val repository: TransactionRepositoryImpl
) : Flow<Result<TransactionInquiryData>> {

  /**
   * Each collection creates its own collector, so every downstream collector collects the upstream
   * flow separately.
   */
  override suspend fun collect(collector: FlowCollector<Result<TransactionInquiryData>>) {
    flow.collect(InquiryFlowCollector(collector, repository))
  }
}
