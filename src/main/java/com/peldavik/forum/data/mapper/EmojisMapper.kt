package com.peldavik.forum.data.mapper

import com.peldavik.forum.data.payload.api.emojis.EmojisDataResponse
import com.peldavik.forum.data.payload.api.emojis.EmojisResponse
import com.peldavik.forum.data.payload.api.post.MyReactionResponse
import com.peldavik.forum.data.payload.api.reaction.ReactionCountDataResponse
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.emojis.Language
import annotations.Generated

@Generated
class EmojisMapper {

    fun mappingResponseToDomain(response: EmojisResponse?): List<Emojis> = buildList {
        response?.data?.forEach {
            val mapping = mappingResponseToDomain(it)
            add(mapping)
        }
    }

    fun mappingResponseToDomain(response: MyReactionResponse?): Emojis? =
        response?.let {
            Emojis(
                id = "",
                nameEmoji = Language(en = it.name.en, id = it.name.id),
                emoji = it.emoji,
            )
        }

    fun mappingResponseToDomain(reaction: ReactionCountDataResponse): Emojis =
        Emojis(
            id = reaction.emojiId,
            nameEmoji = Language(id = reaction.emojiName.id, en = reaction.emojiName.en),
            emoji = reaction.emoji,
            count = reaction.count
        )

    fun mappingResponseToDomain(reaction: EmojisDataResponse): Emojis =
        Emojis(
            id = reaction.id,
            nameEmoji = Language(id = reaction.name.id, en = reaction.name.en),
            emoji = reaction.emoji
        )

}
