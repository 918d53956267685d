/*
 * Event holding a single dgId string and no other data.
 */
package com.peldavik.forum.app.infrastructures.events

data class PostEventForbiden(
    val dgId: String
)
