/*
 * Holds the mention entries that sit under an inner data key.
 */
package com.peldavik.chat.data.payload.api.channel

data class MentionResponseData(
        val data: List<MentionResponseDataQ>
)
