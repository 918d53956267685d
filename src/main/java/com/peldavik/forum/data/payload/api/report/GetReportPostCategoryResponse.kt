package com.peldavik.forum.data.payload.api.report

import annotations.Generated
import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseResponse

@Generated
data class GetReportPostCategoryResponse(
    @SerializedName("data") val data: MutableList<ReportPostCategoryDataResponse>
) : BaseResponse()
