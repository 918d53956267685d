/*
 * Ties GameInfoListData to the whole GameInfoResponse through the shared ResponseMapper contract.
 */
package id.co.obrolia.model.game_info

import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface GameInfoListDataMapper : ResponseMapper<GameInfoListData, GameInfoResponse>
