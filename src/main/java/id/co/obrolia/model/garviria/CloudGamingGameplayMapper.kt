package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingGameplayResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Maps one gameplay response into CloudGamingGameplayData.
 */
interface CloudGamingGameplayMapper: BaseMapper.ResponseDataMapper<CloudGamingGameplayData, CloudGamingGameplayResponse>
