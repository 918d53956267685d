/*
 * Wraps an upstream flow of Retrofit responses so that collecting it routes every response through
 * HistoryFlowCollector, which emits one transaction-history Result per response.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class HistoryFlow(
  private val flow: Flow<Response<*>>,
  private val repository: TransactionRepositoryImpl
) : Flow<Result<List<TransactionHistoryData>>> {

  override suspend fun collect(collector: FlowCollector<Result<List<TransactionHistoryData>>>) {
    flow.collect(HistoryFlowCollector(collector, repository))
  }
}
