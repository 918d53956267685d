/*
 * Maps a nullable list of game-info detail responses through a new UserGameInfoDetailData each,
 * dropping null results; a null list stays null.
 */
package id.co.obrolia.model.game_info

import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface UserGameInfoDetailListDataMapper : ResponseMapper<UserGameInfoDetailListData, GameInfoResponse.UserGameInfoDetailList> {

    fun mapList(list: List<GameInfoResponse.UserGameInfoDetail>?): List<UserGameInfoDetailData>? = list?.mapNotNull { UserGameInfoDetailData().map(it) }

}
