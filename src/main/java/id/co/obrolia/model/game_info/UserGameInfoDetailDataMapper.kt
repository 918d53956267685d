/*
 * Supplies default mappers that copy one user game detail, or a list of them, into
 * UserGameInfoDetailData.
 */
package id.co.obrolia.model.game_info

import id.co.obrolia.data.remote.response.game.GameInfoResponse

interface UserGameInfoDetailDataMapper {
    fun map(response: GameInfoResponse.UserGameInfoDetail?): UserGameInfoDetailData? {
        if (response == null) return null
        return UserGameInfoDetailData().apply {
            this.code = response.code
            this.value = response.value
            this.valueId = response.valueId
        }
    }

    fun mapList(
        response: List<GameInfoResponse.UserGameInfoDetail>?
    ): List<UserGameInfoDetailData?>? {
        // A null list gives null, and each element keeps its position in the result.
        return response?.asSequence()?.map { map(it) }?.toList()
    }
}
