/*
 * Pairs the current page number with the list of report categories on that page.
 */
package com.peldavik.chat.data.payload.api.report

data class GetReportCategoriesResponseData(
    val currentPage : Int,
    val data : List<ReportCategoriesResponseData>
)
