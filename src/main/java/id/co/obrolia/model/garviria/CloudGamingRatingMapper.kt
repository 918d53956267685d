package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingRatingResponse
import id.co.obrolia.model.mapper.BaseMapper

interface CloudGamingRatingMapper
    : BaseMapper.ResponseDataMapper<CloudGamingRatingData, CloudGamingRatingResponse>,
        BaseMapper.ResponseListDataMapper<CloudGamingRatingData, CloudGamingRatingResponse>
