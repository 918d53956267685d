/*
 * Page position, item range, totals and navigation URLs for a paged listing; all eleven fields are
 * required and non-null.
 */
package com.peldavik.chat.data.payload.api

data class Pagination(
    val from: Int,
    val to: Int,
    val total: Int,
    val perPage:Int,
    val currentPage: Int,
    val lastPage: Int,
    val path: String,
    val firstPageUrl: String,
    val lastPageUrl: String,
    val nextPageUrl: String,
    val prevPageUrl: String
)
