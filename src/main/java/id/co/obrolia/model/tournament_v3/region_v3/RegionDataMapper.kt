/*
 * Declares RegionData as the mapper for single EsportRegionResponse.Region items and for lists of
 * them.
 */
package id.co.obrolia.model.tournament_v3.region_v3

import id.co.obrolia.data.remote.response.esport.EsportRegionResponse
import id.co.obrolia.model.mapper.BaseMapper

interface RegionDataMapper : BaseMapper.ResponseDataMapper<RegionData, EsportRegionResponse.Region>,
    BaseMapper.ResponseListDataMapper<RegionData, EsportRegionResponse.Region>
