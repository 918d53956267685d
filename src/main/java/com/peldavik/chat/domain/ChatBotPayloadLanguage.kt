/*
 * Holds optional ChatBotLanguage entries under the en and id keys, each null by default.
 */
package com.peldavik.chat.domain

data class ChatBotPayloadLanguage(
        val en: ChatBotLanguage? = null,
        val id: ChatBotLanguage? = null
)
