/*
 * A scope coroutine that treats a child cancelled with ChildCancelledException as handled,
 * returning true without cancelling itself; any other child failure cancels this scope with that
 * cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.internal

import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation

internal class ChildCancelSafeJob<T>(
	context: CoroutineContext,
	uCont: Continuation<T>
) : ScopeCoroutine<T>(context, uCont) {
	override fun childCancelled(cause: Throwable): Boolean {
		if (cause is ChildCancelledException) return true
        return cancelImpl(cause)
	}
}
