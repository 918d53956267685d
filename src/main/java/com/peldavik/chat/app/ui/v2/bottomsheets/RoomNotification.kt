/*
 * Names the three notification levels a room can be set to.
 */
package com.peldavik.chat.app.ui.v2.bottomsheets

sealed class RoomNotification {
    object AllMessage : RoomNotification()
    object OnlyMention : RoomNotification()
    object None : RoomNotification()
}
