/*
 * DataResponse typed to BaseMessageResponse, so deletion replies parse as a message.
 */
package com.peldavik.forum.data.payload.api.post

import com.peldavik.friend.data.payload.api.BaseMessageResponse
import response.DataResponse

class DeletePostResponse : DataResponse<BaseMessageResponse>()
