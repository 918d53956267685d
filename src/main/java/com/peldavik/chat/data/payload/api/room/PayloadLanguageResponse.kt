/*
 * Holds two nullable strings, desc and message, each defaulting to null.
 */
package com.peldavik.chat.data.payload.api.room

data class PayloadLanguageResponse(
    val desc: String? = null,
    val message: String? = null
)
