package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingGenreResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Joins single-item and list mapping for genre responses.
 */
interface CloudGamingGenreMapper
    : BaseMapper.ResponseDataMapper<CloudGamingGenreData, CloudGamingGenreResponse>,
        BaseMapper.ResponseListDataMapper<CloudGamingGenreData, CloudGamingGenreResponse>
