package com.peldavik.chat.domain

enum class TypeChannelRoom(val value: String) {
    TEXT("text"),
    VOICE("voice")
    ;

    companion object {
        // Falls back to TEXT when no entry has the given value
        fun valueOf(value: String) : TypeChannelRoom = values().find {
            // Matching is case-sensitive on value, so "VOICE" yields TEXT.
            it.value == value
        } ?: TypeChannelRoom.TEXT
    }

}
