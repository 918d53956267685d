/*
 * Returns the standard library's internal suspension marker, which this file can reach only
 * because visibility checks are suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.intrinsics

import kotlin.coroutines.intrinsics.CoroutineSingletons

open class CoroutineSuspendedHolder : CoroutineIntrinsicsBase() {

	companion object {
		@JvmStatic
		fun getCoroutineSuspended(): Any = CoroutineSingletons.COROUTINE_SUSPENDED
	}

}
