/*
 * Binds GameInfoAddStatusData's mapping to a base response that wraps a single game info.
 */
package id.co.obrolia.model.game_info.add

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.mapper.BaseMapper

interface GameInfoAddStatusDataMapper : BaseMapper.ResponseDataMapper<GameInfoAddStatusData, BaseResponse<GameInfoResponse.GameInfo>>
