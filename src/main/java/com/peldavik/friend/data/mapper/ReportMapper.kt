package com.peldavik.friend.data.mapper

import com.peldavik.friend.data.payload.api.report.GetReportUserCategoriesResponse

import app.report.LanguageReport2
import app.report.ReportCategory2

class ReportMapper {

    /**
     * Builds one ReportCategory2 per category in server order. Its name is split into
     * LanguageReport2 with English first, then the "id" field.
     */
    fun convertCategoryReportUserList(result: GetReportUserCategoriesResponse): List<ReportCategory2> =
        mutableListOf<ReportCategory2>().apply {
            result.data.data.forEach {
                this.add(ReportCategory2(
                    it.id,
                    LanguageReport2(
                        it.name.en,
                        it.name.id
                    )
                ))
            }
        }
}
