package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaGameCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Binds the collection model's map to GarviRiaGameCollectionResponse as its input type.
 */
interface GarviRiaGameCollectionMapper : BaseMapper.ResponseDataMapper<GarviRiaGameCollectionData, GarviRiaGameCollectionResponse>
