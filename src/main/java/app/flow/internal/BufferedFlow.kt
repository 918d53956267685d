/*
 * Wraps an upstream flow with a context, capacity and overflow policy held by BufferedFlowBase;
 * collecting simply forwards the collector to the upstream, and fusing with new settings builds a
 * fresh BufferedFlow over that same upstream.
 */
package app.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BufferedFlow<T> constructor(
	flow: Flow<T>,
	context: CoroutineContext = EmptyCoroutineContext,
	capacity: Int = -3,
	onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : BufferedFlowBase<T, T>(flow, context, capacity, onBufferOverflow) {

	override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ConfigurableFlow<T> {
		return BufferedFlow(flow, context, capacity, onBufferOverflow)
	}

	override suspend fun collectTo(collector: FlowCollector<T>) {
		flow.collect(collector)
	}
}
