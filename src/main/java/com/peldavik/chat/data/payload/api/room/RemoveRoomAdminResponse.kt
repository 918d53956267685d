/*
 * Response to a room admin removal, typed through its contract interface.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.RemoveRoomAdminResponseInterface

data class RemoveRoomAdminResponse(
  val data: BasicResponseData,
) : BaseResponse(), RemoveRoomAdminResponseInterface
