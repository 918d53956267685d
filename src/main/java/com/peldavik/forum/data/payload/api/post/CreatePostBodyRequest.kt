/*
 * Post creation body; gameId goes out as game_id, and media defaults to empty.
 */
package com.peldavik.forum.data.payload.api.post

import com.google.gson.annotations.SerializedName

data class CreatePostBodyRequest(
  val content: String,
  @SerializedName("game_id")
  val gameId: Int,
  val media: List<String> = ArrayList()
)
