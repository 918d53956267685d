/*
 * Ties GameInfoData to GameInfoResponse.GameInfo through the shared ResponseMapper contract.
 */
package id.co.obrolia.model.game_info

import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface GameInfoDataMapper : ResponseMapper<GameInfoData, GameInfoResponse.GameInfo>
