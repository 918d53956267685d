/*
 * Base for a pool slot: tryAcquire claims it, and takeWaiters yields the continuations to resume.
 */
package app.flow.internal

import kotlin.coroutines.Continuation

abstract class Slot<F> {
	abstract fun tryAcquire(pool: F): Boolean

	abstract fun takeWaiters(pool: F): Array<Continuation<Unit>?>
}
