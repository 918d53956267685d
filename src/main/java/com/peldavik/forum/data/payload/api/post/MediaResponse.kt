/*
 * Lists media entries; Gson matches the media key by property name.
 */
package com.peldavik.forum.data.payload.api.post

data class MediaResponse(
  val media: List<MediaDataResponse>
)
