/*
 * Holds one non-null Boolean flag named isHide and nothing else.
 */
package com.peldavik.chat.app.infrastructures.events

data class SearchBehaviourEvent(
        val isHide: Boolean
)
