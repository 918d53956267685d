package app.webview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import l6.c_2

/**
 * Emits mEventData under the name "topMessage".
 */
class MessageEvent(
    viewId: Int,
    private val mEventData: WritableMap
) : c_2<MessageEvent>(viewId) {

    override fun f(): String {
        return "topMessage"
    }

    override fun a(): Boolean {
        return false
    }

    override fun e(): Short {
        return 0
    }

    override fun c(rctEventEmitter: RCTEventEmitter) {
        // Uses the literal rather than f(); the two must stay equal.
        rctEventEmitter.receiveEvent(i(), "topMessage", mEventData)
    }

    companion object
}
