/*
 * Wraps an upstream flow and, on each collect, feeds every upstream value through a
 * FintechStatusFlowEmitter that emits the converted Result downstream.
 */
package app.transaction

import app.result.Result
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FintechStatusFlow(
	private val flow: Flow<Any?>,
	private val repository: TransactionRepositoryImpl
) : Flow<Result<TransactionStatusData>> {

	override suspend fun collect(collector: FlowCollector<Result<TransactionStatusData>>) {
		flow.collect(
			FintechStatusFlowEmitter(
				collector,
				repository
			)
		)
	}

}
