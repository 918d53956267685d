package app.channel

import kotlinx.coroutines.internal.b0_2

/**
 * Sender's interface to a channel.
 */
public interface SendChannel<in E> {
    /**
     * Returns `true` if this channel is closed for sending.
     */
    public val isClosedForSend: Boolean

    /**
     * Sends the specified [element] to this channel, suspending the caller if needed.
     */
    public suspend fun send(element: E)

    /**
     * Attempts to add the specified [element] to this channel without suspending.
     */
    public fun trySend(element: E): ChannelResult<Unit>

    /**
     * Adds the specified [element] to this channel through [trySend].
     * @return `true` if the element was added to this channel, `false` if it failed without an exception.
     * @throws Throwable the failure cause reported by [trySend], if there is one.
     */
    public fun offer(element: E): Boolean {
        // Success gives true and a failure with no cause gives false, so false never means an
        // exception was dropped.
        val result = trySend(element)
        if (result.isSuccess) return true
        val exception = result.exceptionOrNull() ?: return false
        // The cause is passed through b0_2.a, and whatever it returns is thrown.
        throw b0_2.a(exception)
    }

    /**
     * Closes this channel with an optional [cause].
     */
    public fun close(cause: Throwable? = null): Boolean

    /**
     * Registers a [handler] which is invoked when the channel is closed.
     */
    public fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
}
