package app.webview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import l6.c_2

/**
 * Emits mEventData under the name "topLoadingError"; viewId goes only to the c_2 constructor.
 */
class LoadingErrorEvent(
    viewId: Int,
    private val mEventData: WritableMap
) : c_2<LoadingErrorEvent>(viewId) {

    override fun f(): String {
        return "topLoadingError"
    }

    override fun a(): Boolean {
        return false
    }

    override fun e(): Short {
        return 0
    }

    override fun c(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(i(), f(), mEventData)
    }

    companion object
}
