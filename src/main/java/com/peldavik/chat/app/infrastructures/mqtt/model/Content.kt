/*
 * Gson-mapped content of a chat comment: a list of Language entries, plus the id, message,
 * payload, type and sender of the comment being replied to, and a file name. Every field has a
 * default, either 0, an empty string or an empty list, so Kotlin callers may omit any argument,
 * but each nullable field can still hold null.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName

data class Content(
        val lang: List<Language> = listOf(),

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
