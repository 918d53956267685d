/*
 * Wraps optional expiry content, which defaults to null when absent.
 */
package com.peldavik.chat.domain

data class ChatBotExtraPayloadForExpired(
        val content: ContentPayloadForExpired? = null
)
