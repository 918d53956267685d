/*
 * Reaction records under "data"; every parameter has a default, so a missing key yields an empty
 * list.
 */
package com.peldavik.forum.data.payload.api.reaction

import com.google.gson.annotations.SerializedName

data class ReactionDataResponse(
    @SerializedName("data")
    val data: List<ReactionDataQResponse> = listOf()
)
