/*
 * Reply extending BaseResponse whose "data" nests a ReactionDataResponse, so the records sit at
 * data.data.
 */
package com.peldavik.forum.data.payload.api.reaction

import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseResponse

data class ReactionResponse(
    @SerializedName("data")
    val data: ReactionDataResponse
) : BaseResponse()
