/*
 * Opens a WebSocket to the server in SessionData, sends the session id once the socket is open,
 * and turns each incoming JSON "state" number into a States value for the StateListener. The
 * sessionStarted flag is set and cleared by those messages, and it decides whether a later close
 * is reported as a lost connection or a plain disconnect. Set both the session data and the
 * listener before connect, since the callbacks dereference both with !!.
 */
package biz.pelritec.sessionTracker

import java.net.URI
import java.net.URISyntaxException
import org.json.JSONException
import org.json.JSONObject
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

/**
 * Tracks one session through a WebSocket client at "<protocol>://<server>/ws" and reports its progress
 * to a StateListener.
 */
class SessionTracker {
    interface StateListener {
        fun onStateChanged(state: States)
        fun onError(e: Exception)
        fun onConnected()
        fun onConnectionLost()
        fun onDisconnected()
    }

    /**
     * The number and text are what onMessage matches on, and what close() receives as code and
     * reason.
     */
    enum class States(private val state: Int, private val message: String) {
        SessionNotFound(-1, "session_not_found"),
        SessionPending(0, "session_pending"),
        SessionStarted(1, "session_started"),
        SessionFailedToStart(2, "session_failed_to_start"),
        SessionConnectTimeout(4, "session_connect_timeout"),
        SessionCrashed(3, "session_crashed"),
        SessionInactiveTimeout(5, "session_inactive_timeout"),
        SessionDurationLimitReached(6, "session_duration_limit_reached"),
        SessionReconnectTimeout(7, "session_reconnect_timeout"),
        SessionTerminated(8, "session_terminated"),
        SessionConnectionLost(9, "session_connection_lost");

        override fun toString(): String {
            return this.message
        }

        fun message(): String {
            return this.message
        }

        fun state(): Int {
            return this.state
        }

        fun toInt(): Int {
            return this.state
        }
    }

    private var client: WebSocketClient? = null
    private var sessionData: SessionData? = null
    private var listener: StateListener? = null
    private var sessionStarted: Boolean = false
    private var handshakeComplete: Boolean = false
    /**
     * connect divides this by 1000 with integer division, so 1500 becomes 1 and anything under
     * 1000 becomes 0.
     */
    private var timeoutMs: Int = 10000

    internal constructor(data: SessionData?) {
        this.setSessionData(data)
    }

    /**
     * If server, session_id or ssl is missing or has the wrong type, the exception is printed and
     * sessionData stays null, so connect would then throw.
     */
    internal constructor(sessionData: JSONObject) {
        try {
            this.setSessionData(
                SessionData(
                    sessionData.getString("server"),
                    sessionData.getString("session_id"),
                    sessionData.getBoolean("ssl")
                )
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * If the URI is invalid, the error is printed and connect returns without creating a client.
     * Each successful call replaces client with a new one.
     */
    fun connect() {
        val endpoint: URI;
        try {
            val uri = String.format("%s://%s/ws",
                "${this.sessionData!!.protocol()}",
                this.sessionData!!.server())
            endpoint = URI(uri)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            return
        }

        this.client = object : WebSocketClient(endpoint) {
            // Runs both after the tracker's own close and when the connection drops. Only a
            // session still marked as started is reported as lost.
            override fun onClose(code: Int, reason: String, remote: Boolean) {
                setHandshakeComplete(false)
                if (sessionStarted) {
                    handleConnectionLost()
                } else {
                    getListener()!!.onDisconnected()
                }
            }

            override fun onMessage(message: String) {
                try {
                    val json = JSONObject(message)
                    // Looked up by number: the enum's order doesn't follow the numbers
                    val code = json.getInt("state")
                    // A number with no matching constant ends handling here, so the listener hears
                    // nothing about it.
                    val state = States.values().firstOrNull { it.state() == code } ?: return
                    getListener()!!.onStateChanged(state)

                    // Any state except Started or ConnectionLost clears sessionStarted, and all of
                    // them except Pending are passed to client.close with their number and message.
                    when (state) {
                        States.SessionStarted -> sessionStarted = true
                        // This leaves sessionStarted true, so a close that follows is reported
                        // through onConnectionLost a second time.
                        States.SessionConnectionLost -> handleConnectionLost()
                        else -> {
                            sessionStarted = false
                            if (state != States.SessionPending) {
                                // For example, SessionTerminated closes with code 8 and reason
                                // "session_terminated". Because sessionStarted was just cleared,
                                // the resulting onClose calls onDisconnected.
                                client!!.close(state.toInt(), state.toString())
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onOpen(handshakeData: ServerHandshake) {
                setHandshakeComplete(true)
                // For a session id abc, the sent text is { "session_id": "abc" }, and it goes out
                // before the listener hears onConnected.
                val message = String.format("{ \"session_id\": \"%s\" }", sessionData!!.session_id())
                client!!.send(message)
                getListener()!!.onConnected()
            }

            override fun onError(ex: Exception) {
                getListener()!!.onError(ex)
            }
        }

        // The lost-connection timeout is in seconds: 10000 ms is 10.
        this.client!!.setConnectionLostTimeout(this.timeoutMs / 1000)
        (this.client as WebSocketClient).connect()
    }

    private fun handleConnectionLost() {
        listener!!.onConnectionLost()
    }

    fun getListener(): StateListener? {
        return this.listener
    }

    fun setListener(listener: StateListener?) {
        this.listener = listener
    }

    fun setSessionData(sessionData: SessionData?) {
        this.sessionData = sessionData
    }

    private fun setHandshakeComplete(complete: Boolean) {
        this.handshakeComplete = complete
    }

}
