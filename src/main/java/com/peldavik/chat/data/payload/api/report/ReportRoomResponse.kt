/*
 * Response to a room report: a BaseResponse carrying BasicResponseData, which also implements
 * ReportRoomResponseInterface so callers can handle it through that contract.
 */
package com.peldavik.chat.data.payload.api.report

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.ReportRoomResponseInterface

data class ReportRoomResponse(
    val data : BasicResponseData
) : BaseResponse(), ReportRoomResponseInterface
