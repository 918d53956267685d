/*
 * Lets form result items be mapped from user game info detail responses, both one at a time and as
 * lists.
 */
package id.co.obrolia.model.game_info.form

import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.mapper.BaseMapper

interface GameInfoFormResultItemDataMapper: BaseMapper.ResponseDataMapper<
        GameInfoFormResultItemData,
        GameInfoResponse.UserGameInfoDetail
>, BaseMapper.ResponseListDataMapper<
        GameInfoFormResultItemData,
        GameInfoResponse.UserGameInfoDetail
>
