/*
 * Joins BaseMapper's single-item and list response mapper contracts for turning
 * GameInfoResponse.Games into MatchmakingGameData.
 */
package id.co.obrolia.model.matchmaking

import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.mapper.BaseMapper

interface MatchmakingGameDataMapper: BaseMapper.ResponseDataMapper<MatchmakingGameData, GameInfoResponse.Games>, BaseMapper.ResponseListDataMapper<MatchmakingGameData, GameInfoResponse.Games> {
}
