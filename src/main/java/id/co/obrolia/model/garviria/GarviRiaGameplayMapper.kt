package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaGameplayResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Maps one gameplay response into GarviRiaGameplayData.
 */
interface GarviRiaGameplayMapper: BaseMapper.ResponseDataMapper<GarviRiaGameplayData, GarviRiaGameplayResponse>
