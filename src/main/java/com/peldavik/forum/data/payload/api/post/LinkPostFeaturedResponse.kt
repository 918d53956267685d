/*
 * Gson maps a featured link's JSON here: base URL, call-to-action link, title and button caption.
 */
package com.peldavik.forum.data.payload.api.post

import com.google.gson.annotations.SerializedName

/**
 * The JSON key show_base_url maps to the Boolean isShowBaseUrl.
 */
data class LinkPostFeaturedResponse(
  @SerializedName("base_url")
  val baseUrl: String,
  @SerializedName("cta_link")
  val ctaLink: String,
  @SerializedName("cta_title")
  val ctaTitle: String,
  @SerializedName("cta_button_caption")
  val ctaButtonCaption: String,
  @SerializedName("show_base_url")
  val isShowBaseUrl: Boolean
)
