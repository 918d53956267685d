/*
 * Same shape as the ban reply: a BasicResponseData body with BaseResponse fields, typed by the
 * block-response contract.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.BlockUserParticipantsResponseInterface

data class BlockedUserParticipantsResponse(
    val data: BasicResponseData
) : BaseResponse(), BlockUserParticipantsResponseInterface
