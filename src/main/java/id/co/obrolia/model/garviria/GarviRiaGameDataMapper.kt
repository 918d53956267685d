package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaGameResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Lets one instance map both a single response and a list of responses into GarviRiaGameData.
 */
interface GarviRiaGameDataMapper: BaseMapper.ResponseDataMapper<GarviRiaGameData, GarviRiaGameResponse>, BaseMapper.ResponseListDataMapper<GarviRiaGameData, GarviRiaGameResponse>
