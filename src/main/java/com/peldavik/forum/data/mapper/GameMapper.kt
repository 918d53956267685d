package com.peldavik.forum.data.mapper

import com.peldavik.forum.data.payload.api.post.PostDataResponse
import com.peldavik.forum.domain.entity.game.Game
import annotations.Generated

@Generated
class GameMapper {

    fun mappingResponseToDomain(game: PostDataResponse): Game = Game(
        id = game.gameId,
        name = game.gameName,
        slug = game.gameSlug,
    )

}
