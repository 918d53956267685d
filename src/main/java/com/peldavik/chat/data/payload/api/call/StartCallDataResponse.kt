/*
 * Call-start payload with a single nonce string, used as the data type of the V2 conference
 * response.
 */
package com.peldavik.chat.data.payload.api.call

data class StartCallDataResponse(
    val nonce: String
)
