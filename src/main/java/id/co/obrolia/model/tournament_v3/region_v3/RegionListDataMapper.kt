/*
 * Binds the response mapper to RegionListData built from the whole EsportRegionResponse.
 */
package id.co.obrolia.model.tournament_v3.region_v3

import id.co.obrolia.data.remote.response.esport.EsportRegionResponse
import id.co.obrolia.model.mapper.BaseMapper

interface RegionListDataMapper : BaseMapper.ResponseDataMapper<RegionListData, EsportRegionResponse>
