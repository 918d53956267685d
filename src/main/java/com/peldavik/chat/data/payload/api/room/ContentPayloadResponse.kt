package com.peldavik.chat.data.payload.api.room

import com.google.gson.annotations.SerializedName
import annotations.Generated

@Generated
data class ContentPayloadResponse(
    val lang: List<ContentPayloadDetailLanguageResponse>? = null,
    @SerializedName("replied_comment_id")
    val repliedCommentId: Int? = 0,
    @SerializedName("replied_comment_message")
    val repliedCommentMessage: String? = "",
    @SerializedName("replied_comment_payload")
    val repliedCommentPayload: String? = "",
    @SerializedName("replied_comment_sender_email")
    val repliedCommentSenderEmail: String? = "",
    @SerializedName("replied_comment_sender_username")
    val repliedCommentSenderUsername: String? = "",
    @SerializedName("replied_comment_type")
    val repliedCommentType: String? = "",
    @SerializedName("file_name")
    val fileName: String? = ""
)
