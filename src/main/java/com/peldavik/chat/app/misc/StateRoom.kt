/*
 * Enumerates four states, TEXT, SEARCH_ROOM_CHAT, SEARCH_PERSONAL_CHAT and VOICE, with no data
 * attached.
 */
package com.peldavik.chat.app.misc

enum class StateRoom(){
    TEXT,
    SEARCH_ROOM_CHAT,
    SEARCH_PERSONAL_CHAT,
    VOICE
}
