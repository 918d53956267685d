/*
 * Event carrying one status flag for a refreshed game.
 */
package com.peldavik.forum.app.infrastructures.events

data class UpdateRefreshedGameEvent(
        val status:Boolean
        )
