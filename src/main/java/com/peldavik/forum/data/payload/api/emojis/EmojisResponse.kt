/*
 * Adds the data list of emoji objects to what BaseResponse holds.
 */
package com.peldavik.forum.data.payload.api.emojis

import com.peldavik.friend.data.payload.api.BaseResponse

data class EmojisResponse(
  val data: List<EmojisDataResponse>
) : BaseResponse()
