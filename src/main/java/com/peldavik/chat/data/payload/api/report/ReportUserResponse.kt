/*
 * Response to a user report: a BaseResponse carrying BasicResponseData, which also implements
 * ReportUserResponseInterface so callers can handle it through that contract.
 */
package com.peldavik.chat.data.payload.api.report

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.ReportUserResponseInterface

data class ReportUserResponse(
    val data : BasicResponseData
) : BaseResponse(), ReportUserResponseInterface
