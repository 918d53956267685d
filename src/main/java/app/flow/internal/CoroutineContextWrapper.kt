/*
 * Carries a Throwable next to a coroutine context that fold, get and minusKey all read through to.
 */
package app.flow.internal

import kotlin.coroutines.CoroutineContext

class CoroutineContextWrapper(
	@JvmField val exception: Throwable,
	private val context: CoroutineContext
) : CoroutineContext {

	override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return context.fold(initial, operation)
	}

	override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return context[key]
	}

	override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return context.minusKey(key)
	}

	/**
	 * The sum is built from the wrapped context, so it drops this wrapper and its exception.
	 */
	override fun plus(context: CoroutineContext): CoroutineContext {
        return this.context + context
	}

}
