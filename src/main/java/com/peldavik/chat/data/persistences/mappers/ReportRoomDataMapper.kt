package com.peldavik.chat.data.persistences.mappers

import com.peldavik.chat.data.payload.api.report.GetReportCategoriesResponse
import com.peldavik.chat.data.payload.contracts.GetCategoriesReportResponseInterface
import com.peldavik.chat.domain.LanguageReport
import com.peldavik.chat.domain.ReportCategory
import annotations.Generated

@Generated
class ReportRoomDataMapper {

  /**
   * Any implementation other than GetReportCategoriesResponse fails the cast with
   * ClassCastException. Ids become strings, and names pass en then id.
   */
  fun convertCategoryReportList(gcrri: GetCategoriesReportResponseInterface): List<ReportCategory> {
    return (gcrri as GetReportCategoriesResponse)
        .data.data.map {
          ReportCategory(
              id = it.categoriesId.toString(),
              name = LanguageReport(it.name.en, it.name.id)
          )
        }
  }
}
