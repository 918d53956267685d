/*
 * Stores only a kind string, which each constructor sets from the type of its argument.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DirectMessage

class RoomCreatedEvent {

    /**
     * Stays empty after the no-argument constructor and is otherwise "room" or "dm"; the room
     * passed to a constructor is not kept.
     */
    var type: String = ""

    constructor()

    constructor(room: ChatRoom) {
        type = "room"
    }

    constructor(room: DirectMessage) {
        type = "dm"
    }
}
