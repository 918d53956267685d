/*
 * Declares how a data-layer response yields a list of domain DistrictData.
 */
package id.co.obrolia.data.model.tournament.district

import id.co.obrolia.domain.model.entity.region.DistrictData

interface TournamentDistrictCollectionDTO {
    /**
     * The non-null return type means implementations must supply an empty list instead of null.
     */
    fun getDistricts(): List<DistrictData>
}
