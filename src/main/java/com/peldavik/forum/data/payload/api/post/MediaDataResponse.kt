/*
 * One media entry: file plus file_type, read into fileType by Gson.
 */
package com.peldavik.forum.data.payload.api.post

import com.google.gson.annotations.SerializedName

data class MediaDataResponse(
  @SerializedName("file")
  val file: String,
  @SerializedName("file_type")
  val fileType: String
)
