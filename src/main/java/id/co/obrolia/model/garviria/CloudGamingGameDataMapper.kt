package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingGameResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Lets one instance map both a single response and a list of responses into CloudGamingGameData.
 */
interface CloudGamingGameDataMapper: BaseMapper.ResponseDataMapper<CloudGamingGameData, CloudGamingGameResponse>, BaseMapper.ResponseListDataMapper<CloudGamingGameData, CloudGamingGameResponse>
