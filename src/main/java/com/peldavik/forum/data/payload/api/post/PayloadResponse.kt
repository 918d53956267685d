/*
 * Holds a post's nested payload: an optional link, a list of media, and optional avatar and
 * username, where avatar is read from the JSON key user_avatar.
 */
package com.peldavik.forum.data.payload.api.post

import com.google.gson.annotations.SerializedName

data class PayloadResponse(
    val link: LinkPostFeaturedResponse?,
    val media: List<MediaDataResponse>,
    @SerializedName("user_avatar")
    val avatar: String?,
    @SerializedName("username")
    val username: String?
)
