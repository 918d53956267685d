package app.webview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import l6.c_2

/**
 * Emits mEventData under the name "topLoadingFinish"; viewId goes only to the c_2 constructor.
 */
class LoadingFinishEvent(
    viewId: Int,
    private val mEventData: WritableMap
) : c_2<LoadingFinishEvent>(viewId) {

    override fun f(): String {
        return "topLoadingFinish"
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
