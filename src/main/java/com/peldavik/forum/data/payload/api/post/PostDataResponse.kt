/*
 * Describes one post as JSON keys mapped onto Kotlin properties through SerializedName, with
 * nested creator, payload and reaction objects, and is the data type that UpdatePostResponse
 * carries. Most counts and flags are nullable, so code that reads them must handle a missing
 * value.
 */
package com.peldavik.forum.data.payload.api.post

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: isFeaturedPost reads is_active and updateAt reads
 * updated_at. promotionExpiredAt is typed Any?, so the parser chooses its runtime type.
 */
data class PostDataResponse(
        @SerializedName("comment_total")
        val commentTotal: Long?,

        @SerializedName("content")
        val content: String,

        @SerializedName("created_at")
        val createdAt: String,

        @SerializedName("creator")
        val creator: CreatorResponse?,

        @SerializedName("game_id")
        val gameId: Int,

        @SerializedName("game_name")
        val gameName: String,

        @SerializedName("game_slug")
        val gameSlug: String,

        @SerializedName("id")
        val id: String,

        @SerializedName("is_bookmarked")
        val isBookmarked: Boolean?,

        @SerializedName("is_pinned")
        val isPinned: Boolean? = false,

        @SerializedName("is_liked")
        val isLiked: Boolean?,

        @SerializedName("like_emojis")
        val likeEmojis: List<String>? = emptyList(),

        @SerializedName("like_total")
        val likeTotal: Long?,

        @SerializedName("payload")
        val payload: PayloadResponse?,

        @SerializedName("promotion_expired_at")
        val promotionExpiredAt: Any?,

        @SerializedName("trending_value")
        val trendingValue: Int?,

        @SerializedName("link")
        val link: String?,

        @SerializedName("my_reaction")
        val myReaction: MyReactionResponse?,

        @SerializedName("is_active")
        val isFeaturedPost: Boolean? = false,
        
        @SerializedName("updated_at")
        val updateAt: String? = null
)
