/*
 * Carries one room id string, so equal ids give equal instances.
 */
package com.peldavik.chat.app.infrastructures.events

data class RoomLeaveEvent(val roomId: String)
