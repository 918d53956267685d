package com.peldavik.forum.data.payload.api.report

import annotations.Generated
import com.google.gson.annotations.SerializedName

@Generated
data class ReportUserCategoriesResponseData(
    @SerializedName("data") val data: List<ReportUserCategoriesResponse>
)
