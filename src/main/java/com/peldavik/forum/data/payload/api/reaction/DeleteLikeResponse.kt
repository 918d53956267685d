/*
 * Gson-mapped reply extending BaseResponse; its "data" payload stays untyped as Any.
 */
package com.peldavik.forum.data.payload.api.reaction

import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseResponse

data class DeleteLikeResponse(@SerializedName("data")
                          val data: Any): BaseResponse()
