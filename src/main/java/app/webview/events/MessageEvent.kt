/*
 * A React Native UI event that sends its WritableMap payload as "topMessage" for the view tag
 * handed to the Event constructor, with no coalescing of repeated messages.
 */
package app.webview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.uimanager.events.Event

class MessageEvent(
    viewId: Int,
    private val mEventData: WritableMap
) : Event<MessageEvent>(viewId) {

    override fun getEventName(): String {
        return "topMessage"
    }

    /**
     * Returns false, so every posted message reaches JavaScript, even when several arrive from the
     * same view before the queue flushes.
     */
    override fun canCoalesce(): Boolean {
        return false
    }

    override fun getCoalescingKey(): Short {
        return 0
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        // Uses the literal rather than getEventName(); the two must stay equal.
        rctEventEmitter.receiveEvent(viewTag, "topMessage", mEventData)
    }

    companion object
}
