package session

/**
 * Session flags of the chat module, kept for the life of the process.
 */
object ChatSession {
    /** Set once the chat auth hand-off has returned. */
    @Volatile
    var initialized: Boolean = false
}
