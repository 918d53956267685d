/*
 * Gson model for replies carrying only an optional message.
 */
package com.peldavik.friend.data.payload.api

import com.google.gson.annotations.SerializedName

data class BasicResponse(@field:SerializedName("message") val message: String?)
