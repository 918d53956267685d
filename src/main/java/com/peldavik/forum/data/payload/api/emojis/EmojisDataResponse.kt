/*
 * Gson maps one emoji JSON object here; its name field nests an EmojisNameResponse.
 */
package com.peldavik.forum.data.payload.api.emojis

import com.google.gson.annotations.SerializedName

data class EmojisDataResponse(
  @SerializedName("id")
  val id: String,
  @SerializedName("name")
  val name: EmojisNameResponse,
  @SerializedName("emoji")
  val emoji: String
)
