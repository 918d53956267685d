/*
 * Carries a bookmark reply, keeping its JSON "data" value untyped beside BaseResponse's fields.
 */
package com.peldavik.forum.data.payload.api.bookmark

import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseResponse

data class BookmarkResponse(
        @SerializedName("data")
        val data: Any
): BaseResponse()
