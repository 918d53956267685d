/*
 * Converts loyalty response detail points into DetailPointData: mapItem copies the point and
 * expiry and turns a null entry into null, and mapList applies it to each element in order.
 */
package id.co.obrolia.model.dg_point

import id.co.obrolia.data.remote.response.loyalty.LorviZoExpiredPeriodResponse

interface DetailPointDataMapper {
    fun mapItem(data: LorviZoExpiredPeriodResponse.DetailPoint?): DetailPointData? =
        when (data) {
            null -> null
            else -> DetailPointData().apply {
                point = data.point
                expiredDate = data.expiredDate
            }
        }

    /**
     * A null list gives null, and an empty list gives an empty list.
     */
    fun mapList(
        list: List<LorviZoExpiredPeriodResponse.DetailPoint>?
    ): List<DetailPointData?>? = list?.asSequence()?.map(::mapItem)?.toList()
}
