package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaPublisherCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Single mapping only; the list entries are mapped through GarviRiaPublisherData.
 */
interface GarviRiaPublisherCollectionMapper
    : BaseMapper.ResponseDataMapper<GarviRiaPublisherCollectionData, GarviRiaPublisherCollectionResponse>
