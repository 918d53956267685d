/*
 * Upload reply that extends BaseResponse and adds the JSON data field as a
 * DataUploadMediaResponse.
 */
package com.peldavik.forum.data.payload.api.post

import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseResponse

data class UploadMediaResponse(
        @SerializedName("data")
        val data: DataUploadMediaResponse
) : BaseResponse()
