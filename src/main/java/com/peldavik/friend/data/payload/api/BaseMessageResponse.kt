/*
 * Gson model holding only the server's message field.
 */
package com.peldavik.friend.data.payload.api

import com.google.gson.annotations.SerializedName

data class BaseMessageResponse(
        @field:SerializedName("message")
        val message: String)
