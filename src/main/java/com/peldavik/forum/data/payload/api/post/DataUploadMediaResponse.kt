/*
 * Holds the url field Gson reads from a media upload reply.
 */
package com.peldavik.forum.data.payload.api.post

import com.google.gson.annotations.SerializedName

data class DataUploadMediaResponse(
  @SerializedName("url")
  val url: String
)
