/*
 * One block-check entry; roomId is read from JSON key "users_id" as an Int.
 */
package com.peldavik.friend.data.payload.api.block

import com.google.gson.annotations.SerializedName

data class CheckBlockedResponseDataItem(

    @SerializedName("users_id")
    val roomId: Int,

    @SerializedName("room_options")
    val roomOptions: String
)
