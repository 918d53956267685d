package com.peldavik.forum.data.mapper

import com.peldavik.forum.data.payload.api.emojis.EmojisResponse
import com.peldavik.forum.data.payload.api.reaction.ReactionCountDataResponse
import com.peldavik.forum.data.payload.api.reaction.ReactionCountResponse
import com.peldavik.forum.data.payload.api.reaction.ReactionDataQResponse
import com.peldavik.forum.data.payload.api.reaction.ReactionDataResponse
import com.peldavik.forum.data.payload.api.reaction.ReactionRequest
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.emojis.Language
import com.peldavik.forum.domain.entity.reaction.Reaction
import com.peldavik.forum.domain.entity.reaction.ReactionCount
import annotations.Generated

@Generated
class ReactionMapper(
    private val creatorMapper: CreatorMapper,
    private val emojisMapper: EmojisMapper,
) {

    fun mappingResponseToDomain(result: EmojisResponse): List<Emojis> =
        emojisMapper.mappingResponseToDomain(result)

    fun mappingResponseToDomain(result: ReactionCountResponse): List<ReactionCount> = buildList {
        result.data.forEach {
            val mapping = mappingResponseToDomain(it)
            add(mapping)
        }
    }

    fun mappingResponseToDomain(result: ReactionCountDataResponse): ReactionCount =
        ReactionCount(
            postId = "",
            emojis = emojisMapper.mappingResponseToDomain(result)
        )

    fun mappingResponseToDomain(result: ReactionDataResponse): List<Reaction> = buildList {
        result.data.forEach {
            val mapping = mappingResponseToDomain(it)
            add(mapping)
        }
    }

    fun mappingResponseToDomain(result: ReactionDataQResponse): Reaction = Reaction(
        id = result.id,
        postId = result.postId,
        emojis = Emojis(
            id = result.emojiId,
            nameEmoji = Language(
                id = result.emojiName.id,
                en = result.emojiName.en
            ),
            emoji = result.emoji
        ),
        creator = creatorMapper.mapResponseToDomain(result.creator)
    )

    fun mappingDomainToRequest(emojiId: String): ReactionRequest = ReactionRequest(
        emojiId = emojiId
    )

}
