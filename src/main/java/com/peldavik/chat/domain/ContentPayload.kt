/*
 * Pairs a nullable list of language payloads with available strings, which default to empty.
 */
package com.peldavik.chat.domain

data class ContentPayload(
        val lang: List<ChatBotPayloadLanguage>? = null,
        val available: List<String> = emptyList()
)
