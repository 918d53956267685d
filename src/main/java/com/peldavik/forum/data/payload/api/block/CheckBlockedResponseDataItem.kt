/*
 * Block-check item: JSON key users_id fills roomId, and room_options stays a plain string.
 */
package com.peldavik.forum.data.payload.api.block

import com.google.gson.annotations.SerializedName

data class CheckBlockedResponseDataItem (
    @SerializedName("users_id")
    val roomId: Int,
    @SerializedName("room_options")
    val roomOptions: String
)
