package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingGameCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Binds the collection model's map to CloudGamingGameCollectionResponse as its input type.
 */
interface CloudGamingGameCollectionMapper : BaseMapper.ResponseDataMapper<CloudGamingGameCollectionData, CloudGamingGameCollectionResponse>
