/*
 * Combines BaseMapper's single and list response mappers for turning FormConfig responses into
 * GameInfoFormData.
 */
package id.co.obrolia.model.game_info.form

import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.model.mapper.BaseMapper

interface GameInfoFormDataMapper : BaseMapper.ResponseDataMapper<GameInfoFormData, GameInfoResponse.FormConfig>, BaseMapper.ResponseListDataMapper<GameInfoFormData, GameInfoResponse.FormConfig>
