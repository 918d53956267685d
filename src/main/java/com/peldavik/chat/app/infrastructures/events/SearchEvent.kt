/*
 * Pairs a non-null query string with an integer position; both take part in equality.
 */
package com.peldavik.chat.app.infrastructures.events

data class SearchEvent(
        val position: Int,
        val query: String
)
