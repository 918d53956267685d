/*
 * One reaction record as Gson reads it: the reaction's own id, the post it points to, the emoji
 * used with its names, the creator and the creation time.
 */
package com.peldavik.forum.data.payload.api.reaction

import com.google.gson.annotations.SerializedName
import com.peldavik.forum.data.payload.api.post.CreatorResponse

data class ReactionDataQResponse(@SerializedName("id")
                                 val id: String,
                                 @SerializedName("post_id")
                                 val postId: String,
                                 @SerializedName("emoji_id")
                                 val emojiId: String,
                                 @SerializedName("emoji_name")
                                 val emojiName: EmojiNameLanguage,
                                 @SerializedName("emoji")
                                 val emoji: String,
                                 @SerializedName("creator")
                                 val creator: CreatorResponse,
                                 @SerializedName("created_at")
                                 val createAt: String)
