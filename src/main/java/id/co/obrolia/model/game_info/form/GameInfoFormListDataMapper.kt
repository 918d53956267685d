/*
 * Declares that form list models are mapped from a single form config list response.
 */
package id.co.obrolia.model.game_info.form

import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.mapper.BaseMapper

interface GameInfoFormListDataMapper: BaseMapper.ResponseDataMapper<
        GameInfoFormListData,
        GameInfoResponse.FormConfigList
>
