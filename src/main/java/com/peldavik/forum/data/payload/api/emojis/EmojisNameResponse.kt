/*
 * Gson reads an emoji's nested name object, with id and en keys.
 */
package com.peldavik.forum.data.payload.api.emojis

import com.google.gson.annotations.SerializedName

data class EmojisNameResponse(
  @SerializedName("id")
  val id: String,
  @SerializedName("en")
  val en: String
)
