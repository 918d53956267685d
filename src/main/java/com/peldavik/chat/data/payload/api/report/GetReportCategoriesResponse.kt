/*
 * Wraps one page of report categories in a BaseResponse that also implements
 * GetCategoriesReportResponseInterface, so callers can handle it through that contract.
 */
package com.peldavik.chat.data.payload.api.report

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetCategoriesReportResponseInterface

data class GetReportCategoriesResponse(
    val data : GetReportCategoriesResponseData
) : BaseResponse(), GetCategoriesReportResponseInterface
