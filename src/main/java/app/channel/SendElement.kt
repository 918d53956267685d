/*
 * Holds one element together with the suspended sender's continuation, so a receiver can read the
 * element through getPollResult and then wake the sender. If the channel is closed, the sender is
 * resumed with the channel's sendException instead of Unit.
 */
package app.channel

import app.dispatch.CancellableContinuation
import app.dispatch.DebugStrings
import app.dispatch.DispatchTokens
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.internal.c0_2
import kotlinx.coroutines.internal.p_2

internal open class SendElement<E> internal constructor(
    private val element: E,
    @JvmField val continuation: CancellableContinuation<Unit>
) : Send() {
    /**
     * Returns null when tryResume yields no token, which leaves the sender untouched. Otherwise it
     * calls otherOp's d() and returns RESUME_TOKEN, the same token completeResumeSend passes to
     * completeResume.
     */
    override fun tryResumeSend(otherOp: p_2.c_2?): c0_2? {
        val token = continuation.tryResume(Unit, otherOp?.c)
        if (token === null) return null
        otherOp?.d()
        return DispatchTokens.RESUME_TOKEN
    }
    override fun completeResumeSend() = continuation.completeResume(DispatchTokens.RESUME_TOKEN)
    override fun getPollResult(): E = element
    override fun resumeSendClosed(closed: Closed<*>) = continuation.resumeWithException(closed.sendException)
    override fun toString(): String = "${DebugStrings.getClassSimpleName(this)}@${DebugStrings.getHexAddress(this)}(${getPollResult()})"
}
