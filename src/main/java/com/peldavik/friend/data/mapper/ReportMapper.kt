package com.peldavik.friend.data.mapper

import com.peldavik.forum.data.payload.api.report.GetReportUserCategoriesResponse

import app.report.LanguageReport
import app.report.ReportCategory

class ReportMapper {

    /**
     * Builds one ReportCategory per category in server order. Its name is split into
     * LanguageReport with English first, then the "id" field.
     */
    fun convertCategoryReportUserList(result: GetReportUserCategoriesResponse): List<ReportCategory> =
        mutableListOf<ReportCategory>().apply {
            result.data.data.forEach {
                this.add(ReportCategory(
                    it.id,
                    LanguageReport(
                        it.name.en,
                        it.name.id
                    )
                ))
            }
        }
}
