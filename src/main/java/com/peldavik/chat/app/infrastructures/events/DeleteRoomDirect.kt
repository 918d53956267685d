/*
 * Carries one user id string, and two instances are equal when the ids match.
 */
package com.peldavik.chat.app.infrastructures.events

data class DeleteRoomDirect(val peldavikUserId: String)
