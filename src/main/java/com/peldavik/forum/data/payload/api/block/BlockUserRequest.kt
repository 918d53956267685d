/*
 * Request body naming the user to block, sent under JSON key user_id.
 */
package com.peldavik.forum.data.payload.api.block

import com.google.gson.annotations.SerializedName

data class BlockUserRequest (
    @SerializedName("user_id")
    val userId: String
)
