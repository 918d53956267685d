package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingPublisherCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Single mapping only; the list entries are mapped through CloudGamingPublisherData.
 */
interface CloudGamingPublisherCollectionMapper
    : BaseMapper.ResponseDataMapper<CloudGamingPublisherCollectionData, CloudGamingPublisherCollectionResponse>
