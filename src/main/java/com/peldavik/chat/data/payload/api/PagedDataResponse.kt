package com.peldavik.chat.data.payload.api

import com.google.gson.annotations.SerializedName

/**
 * A response whose "data" is one page: its items under "data" and the count of all items under
 * "total".
 */
open class PagedDataResponse<T> {
    @SerializedName("data")
    var data: Page<T>? = null

    class Page<T>(
        @SerializedName("data")
        val data: List<T>? = null,
        @SerializedName("total")
        val total: Int? = null
    )
}
