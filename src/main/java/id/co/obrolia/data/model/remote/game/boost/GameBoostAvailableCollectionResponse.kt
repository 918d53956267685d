package id.co.obrolia.data.model.remote.game.boost

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData

data class GameBoostAvailableCollectionResponse(
    @SerializedName("data") val data: List<GameBoostAvailableItemResponse>? = null,
) : GameBoostAvailableCollectionMapper {
    /**
     * Null data maps to empty, but one incomplete item makes the whole call throw.
     */
    fun toDomain(): List<GameBoostAvailableData> = data?.map { it.toDomain() }.orEmpty()
}
