package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingPublisherResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Joins single-item and list mapping for publisher responses.
 */
interface CloudGamingPublisherMapper
    : BaseMapper.ResponseDataMapper<CloudGamingPublisherData, CloudGamingPublisherResponse>,
        BaseMapper.ResponseListDataMapper<CloudGamingPublisherData, CloudGamingPublisherResponse>
