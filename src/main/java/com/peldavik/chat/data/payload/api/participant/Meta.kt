/*
 * Gson maps the JSON keys fullname and username onto camelCase properties, and avatar may be null.
 */
package com.peldavik.chat.data.payload.api.participant

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("fullname")
    val fullName: String? = "",
    @SerializedName("username")
    val userName: String,
    val avatar: String?
)
