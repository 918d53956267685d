package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaRatingResponse
import id.co.obrolia.model.mapper.BaseMapper

interface GarviRiaRatingMapper
    : BaseMapper.ResponseDataMapper<GarviRiaRatingData, GarviRiaRatingResponse>,
        BaseMapper.ResponseListDataMapper<GarviRiaRatingData, GarviRiaRatingResponse>
