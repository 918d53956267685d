/*
 * Mapper contract that turns a CheckGameInfoRemoteResponse into GameInfoStatusData through the
 * shared ResponseMapper signature.
 */
package id.co.obrolia.model.game_info.status

import id.co.obrolia.data.remote.response.game.check.CheckGameInfoRemoteResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface GameInfoStatusDataMapper: ResponseMapper<GameInfoStatusData, CheckGameInfoRemoteResponse>
