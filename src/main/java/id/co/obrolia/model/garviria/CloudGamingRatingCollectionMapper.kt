package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingRatingCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Single mapping only; entries are mapped by CloudGamingRatingData.
 */
interface CloudGamingRatingCollectionMapper
    : BaseMapper.ResponseDataMapper<CloudGamingRatingCollectionData, CloudGamingRatingCollectionResponse>
