/*
 * Wraps a Mention that may be null, and data-class equality compares the wrapped value.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.domain.Mention

data class ReadMentionChannelEvent(val mention: Mention?)
