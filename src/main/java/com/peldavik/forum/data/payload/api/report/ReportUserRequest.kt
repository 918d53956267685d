package com.peldavik.forum.data.payload.api.report

import annotations.Generated

@Generated
data class ReportUserRequest(
    val peldavikUsersId: String,
    val categoriesIds: List<Int>,
    val message: String,
)
