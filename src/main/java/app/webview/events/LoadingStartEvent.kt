package app.webview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import l6.c_2

/**
 * Emits mEventData under the name "topLoadingStart"; viewId goes only to the c_2 constructor.
 */
class LoadingStartEvent(
    viewId: Int,
    private val mEventData: WritableMap
) : c_2<LoadingStartEvent>(viewId) {

    override fun f(): String {
        return "topLoadingStart"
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
