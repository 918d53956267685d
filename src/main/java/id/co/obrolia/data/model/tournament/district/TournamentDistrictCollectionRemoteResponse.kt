/*
 * Maps a nullable list of remote district items to domain DistrictData, giving an empty list when
 * the list is absent.
 */
package id.co.obrolia.data.model.tournament.district

import id.co.obrolia.domain.model.entity.region.DistrictData

data class TournamentDistrictCollectionRemoteResponse(
    private val data: List<TournamentDistrictItemRemoteResponse>? = null
) : TournamentDistrictCollectionDTO {

    /**
     * For example, a null data gives emptyList(), and two items give two DistrictData in the same
     * order.
     */
    override fun getDistricts(): List<DistrictData> = data?.map {
        DistrictData(it.id, it.name)
    }?.toList() ?: emptyList()
}
