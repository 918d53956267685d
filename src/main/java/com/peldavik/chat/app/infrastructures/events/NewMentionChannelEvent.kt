/*
 * Wraps a Mention that may be null, so any receiver must check for null before using it.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.domain.Mention

data class NewMentionChannelEvent(val mention: Mention?)
