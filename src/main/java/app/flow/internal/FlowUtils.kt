/*
 * Runs a block in another coroutine context without dispatching, and wraps a flow collector with a
 * context unless its type is exempt.
 */
@file:JvmName("FlowUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun <T, V> withContextUndispatched(
	context: CoroutineContext,
	value: V,
	countOrElement: Any? = threadContextElements(context),
	block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
	val oldState = updateThreadContext(context, countOrElement)

	try {
		// Starts the block undispatched on the current thread with a ContextContinuation around
		// the caller's continuation, returning its result or the suspension marker.
		block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
	} finally {
		// Runs when the block returns, throws or first suspends, restoring the thread state.
		restoreThreadContext(context, oldState)
	}
}

private fun <T> wrapWithContext(collector: FlowCollector<T>, context: CoroutineContext): FlowCollector<T> {
	// Shared-flow-like and direct collectors pass through unchanged; all others get wrapped in
	// ContextWrapperFlow.
	return if (collector is SharedFlowLike<*> || collector is DirectCollector) collector
	else ContextWrapperFlow(collector, context)
}

fun <T> asContextFlow(collector: FlowCollector<T>, context: CoroutineContext): FlowCollector<T> {
	return wrapWithContext(collector, context)
}
