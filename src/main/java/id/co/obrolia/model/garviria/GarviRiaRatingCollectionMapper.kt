package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaRatingCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Single mapping only; entries are mapped by GarviRiaRatingData.
 */
interface GarviRiaRatingCollectionMapper
    : BaseMapper.ResponseDataMapper<GarviRiaRatingCollectionData, GarviRiaRatingCollectionResponse>
