/*
 * Adds an onUndeliveredElement callback to SendElement. When the parent's tryResumeSendWithHandler
 * succeeds, or when callOnUndelivered is called, the held element and the continuation's context
 * are passed to w_2.b.
 */
package app.channel

import app.dispatch.CancellableContinuation
import kotlinx.coroutines.internal.w_2

internal class SendElementWithHandler<E> internal constructor(
    element: E,
    continuation: CancellableContinuation<Unit>,
    @JvmField val onUndeliveredElement: (E) -> Unit,
) : SendElement<E>(element, continuation) {
    override fun tryResumeSendWithHandler(): Boolean {
        if (!super.tryResumeSendWithHandler()) return false
        callOnUndelivered()
        return true
    }

    override fun callOnUndelivered() {
        w_2.b(onUndeliveredElement, getPollResult(), continuation.context)
    }
}
