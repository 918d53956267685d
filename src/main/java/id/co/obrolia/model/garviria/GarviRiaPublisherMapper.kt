package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaPublisherResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Joins single-item and list mapping for publisher responses.
 */
interface GarviRiaPublisherMapper
    : BaseMapper.ResponseDataMapper<GarviRiaPublisherData, GarviRiaPublisherResponse>,
        BaseMapper.ResponseListDataMapper<GarviRiaPublisherData, GarviRiaPublisherResponse>
