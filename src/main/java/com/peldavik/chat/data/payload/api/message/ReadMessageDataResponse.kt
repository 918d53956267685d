/*
 * Holds one nullable read flag, which defaults to false when built in Kotlin without an argument.
 */
package com.peldavik.chat.data.payload.api.message

data class ReadMessageDataResponse(
        val read: Boolean? = false
)
