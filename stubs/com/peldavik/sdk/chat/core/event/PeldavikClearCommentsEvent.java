// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.event;

/** The comments of a room were cleared. */
public class PeldavikClearCommentsEvent {
    private final long roomId;

    public PeldavikClearCommentsEvent(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }
}
