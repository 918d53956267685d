/*
 * Ties GameFollowData to GameInfoResponse.Games through the shared response-mapper contract.
 */
package id.co.obrolia.model.game.follow

import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.mapper.BaseMapper

interface GameFollowDataMapper : BaseMapper.ResponseDataMapper<GameFollowData, GameInfoResponse.Games>
