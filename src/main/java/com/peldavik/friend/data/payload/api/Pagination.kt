package com.peldavik.friend.data.payload.api

import com.google.gson.annotations.SerializedName

/**
 * One page of a list body: its items and the paging counters.
 */
data class Pagination<out T>(
    @SerializedName("data")
    val data: List<T>?,
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("total")
    val total: Int?
)
