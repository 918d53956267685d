/*
 * Maps a paged game-info response into a list of GameInfoData plus its pagination, with each item
 * going through GameInfoData's own mapper.
 */
package id.co.obrolia.model.game_info

import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

open class GameInfoListData(
    var data: List<GameInfoData>? = null
) : BaseDataModelListV3(), GameInfoListDataMapper {

    private fun mapFromList(response: List<GameInfoResponse.GameInfo>?): List<GameInfoData>? {
        // A null list stays null and an empty one maps to an empty list, and the order of items is
        // kept.
        return response?.asSequence()?.map { GameInfoData().mapFromResponse(it) }?.toList()
    }

    override fun mapFromResponse(
        response: GameInfoResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ) = GameInfoListData().apply {
        this.isLoading = isLoading ?: false
        this.errorMessage = errorMessage
        this.exception = exception
        this.data = mapFromList(response?.data)
        // Pagination is read from the response's meta block.
        this.pagination = PaginationData().mapFromPagination(response?.meta?.pagination)
    }
}
