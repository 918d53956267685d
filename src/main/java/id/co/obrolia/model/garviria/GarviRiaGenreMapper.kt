package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaGenreResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Joins single-item and list mapping for genre responses.
 */
interface GarviRiaGenreMapper
    : BaseMapper.ResponseDataMapper<GarviRiaGenreData, GarviRiaGenreResponse>,
        BaseMapper.ResponseListDataMapper<GarviRiaGenreData, GarviRiaGenreResponse>
