package com.peldavik.forum.data.payload.api.report

import annotations.Generated
import com.google.gson.annotations.SerializedName

@Generated
data class ReportUserCategoriesResponse(
    @SerializedName("categories_id") val id: String,
    @SerializedName("name") val name: LanguageResponse
)
