package com.peldavik.forum.data.payload.api.report

import annotations.Generated
import com.google.gson.annotations.SerializedName

@Generated
data class LanguageResponse(
    @SerializedName("en") val en: String,
    @SerializedName("id") val id: String
)
