/*
 * Converts the post and user report-category responses into the same ReportCategory list. For each
 * category it copies the id and the en and id names, in response order.
 */
package com.peldavik.forum.data.mapper

import com.peldavik.forum.data.payload.api.report.GetReportPostCategoryResponse
import com.peldavik.forum.data.payload.api.report.GetReportUserCategoriesResponse
import app.report.LanguageReport
import app.report.ReportCategory

class ReportMapper {
    fun convertCategoryReportList(
        result: GetReportPostCategoryResponse
    ): List<ReportCategory> = buildList {
        result.data.forEach { data ->
            add(
                ReportCategory(
                    id = data.id,
                    name = LanguageReport(en = data.name.en, id = data.name.id)
                )
            )
        }
    }

    fun convertCategoryReportUsertList(
        result: GetReportUserCategoriesResponse
    ): List<ReportCategory> = buildList {
        // The user-category response nests its list one level deeper than the post-category
        // response.
        result.data.data.forEach { data ->
            add(
                ReportCategory(
                    id = data.id,
                    name = LanguageReport(en = data.name.en, id = data.name.id)
                )
            )
        }
    }
}
