/*
 * Exposes Java-static entry points that forward coroutine creation, interception and resumption to
 * CoroutineIntrinsicsBase. It also forwards the suspended marker request to
 * CoroutineSuspendedHolder. @JvmStatic lets Java callers use these without the Companion
 * qualifier.
 */
package app.coroutine.intrinsics

import kotlin.coroutines.Continuation

class CoroutineIntrinsicsKt : CoroutineSuspendedHolder() {

	companion object {
		@JvmStatic
		fun intercepted(
			block: Continuation<Any>.() -> Any,
			completion: Continuation<Any>
		): Continuation<Any> = CoroutineIntrinsicsBase.intercepted(block, completion)

		@JvmStatic
		fun createCoroutineUnintercepted(
			block: (Any?, Continuation<Any?>) -> Any,
			value: Any?,
			completion: Continuation<Any?>
		): Continuation<Any> = CoroutineIntrinsicsBase.createCoroutineUnintercepted(block, value, completion)

		@JvmStatic
		fun resumeWithContinuation(completion: Continuation<Any?>): Continuation<Unit> =
			CoroutineIntrinsicsBase.resumeWithContinuation(completion)

		@JvmStatic
		fun getCoroutineSuspended(): Any = CoroutineSuspendedHolder.getCoroutineSuspended()
	}

}
