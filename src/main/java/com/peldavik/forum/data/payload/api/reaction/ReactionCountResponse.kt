/*
 * Wraps the list of per-emoji tallies found under the JSON key "data".
 */
package com.peldavik.forum.data.payload.api.reaction

import com.google.gson.annotations.SerializedName

data class ReactionCountResponse(
    @SerializedName("data")
    val data: List<ReactionCountDataResponse>
)
