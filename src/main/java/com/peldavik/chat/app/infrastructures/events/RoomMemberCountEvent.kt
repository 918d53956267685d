/*
 * Pairs a room id with an isAdded flag, and both values take part in data-class equality.
 */
package com.peldavik.chat.app.infrastructures.events

data class RoomMemberCountEvent(val roomId: String, val isAdded: Boolean)
