package com.peldavik.friend.data.payload.api.report

import com.google.gson.annotations.SerializedName

/**
 * Body of a user report: the reported user, the numeric category ids and the reporter's text.
 */
data class ReportFriendRequest(
    @SerializedName("peldavik_users_id")
    val peldavikUsersId: String,
    @SerializedName("categories_id")
    val category: List<Int>,
    @SerializedName("description")
    val description: String
)
