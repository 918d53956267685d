/*
 * A React Native UI event wrapping a caller-supplied WritableMap that dispatch forwards unchanged
 * to RCTEventEmitter, addressed by the view tag kept in the base Event.
 */
package app.webview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.uimanager.events.Event

/**
 * Emits mEventData under the name "topLoadingStart"; viewId goes only to the Event constructor.
 */
class LoadingStartEvent(
    viewId: Int,
    private val mEventData: WritableMap
) : Event<LoadingStartEvent>(viewId) {

    override fun getEventName(): String {
        return "topLoadingStart"
    }

    /**
     * Returns false, so each start event is delivered separately and never merged with a later one
     * from the same view.
     */
    override fun canCoalesce(): Boolean {
        return false
    }

    override fun getCoalescingKey(): Short {
        return 0
    }

    /**
     * eventName is the Kotlin property view of getEventName(), so the dispatched name follows that
     * override.
     */
    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, eventName, mEventData)
    }

    companion object
}
