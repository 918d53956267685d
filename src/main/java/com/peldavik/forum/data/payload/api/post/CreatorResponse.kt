/*
 * Gson maps a post's creator JSON onto this, turning snake_case keys into camelCase properties.
 */
package com.peldavik.forum.data.payload.api.post

import com.google.gson.annotations.SerializedName

/**
 * Only the three ID fields are nullable types; avatar, fullname and username are not.
 */
data class CreatorResponse(
  @SerializedName("avatar")
  val avatar: String,
  @SerializedName("fullname")
  val fullname: String,
  @SerializedName("peldavik_user_id")
  val peldavikUserId: String?,
  @SerializedName("user_id")
  val userId: String?,
  @SerializedName("dg_id")
  val dgId: String?,
  @SerializedName("username")
  val username: String
)
