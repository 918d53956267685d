package id.co.obrolia.model.dg_point

import id.co.obrolia.data.remote.response.loyalty.LorviZoExpiredPeriodResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Binds the base mapper to LorviZoExpiredPeriodResponse and adds no members.
 */
interface DgPointExpiredPeriodDataMapper: BaseMapper.ResponseDataMapper<DgPointExpiredPeriodData, LorviZoExpiredPeriodResponse> {
}
