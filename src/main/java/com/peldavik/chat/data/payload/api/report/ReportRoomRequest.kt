/*
 * Request body for reporting a room by its id, with the chosen category ids and a free-text
 * message.
 */
package com.peldavik.chat.data.payload.api.report

import com.peldavik.chat.data.payload.contracts.ReportRoomRequestInterface

data class ReportRoomRequest(
    val roomsId : Long,
    val categoriesIds : List<Int>,
    val message : String
) : ReportRoomRequestInterface
