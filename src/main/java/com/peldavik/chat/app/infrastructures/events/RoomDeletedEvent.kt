/*
 * Carries the id of one room as a plain string value.
 */
package com.peldavik.chat.app.infrastructures.events

data class RoomDeletedEvent(val roomId: String)
