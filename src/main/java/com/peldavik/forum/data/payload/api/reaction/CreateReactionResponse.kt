/*
 * Gson-mapped reply extending BaseResponse, whose "data" field is kept untyped as Any.
 */
package com.peldavik.forum.data.payload.api.reaction

import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseResponse

data class CreateReactionResponse(@SerializedName("data")
                          val data: Any): BaseResponse()
