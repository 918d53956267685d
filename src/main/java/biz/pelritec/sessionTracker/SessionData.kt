package biz.pelritec.sessionTracker

/**
 * Where a tracked session lives: its server, its id, and whether the socket uses TLS.
 */
class SessionData(private val server: String, private val sessionId: String, private val ssl: Boolean) {
    fun protocol(): String = if (ssl) "wss" else "ws"

    fun server(): String = server

    fun session_id(): String = sessionId
}
