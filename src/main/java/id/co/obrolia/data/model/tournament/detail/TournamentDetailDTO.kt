/*
 * Declares how a data-layer response yields a domain TournamentDetailData.
 */
package id.co.obrolia.data.model.tournament.detail

import id.co.obrolia.domain.model.entity.tournament.detail.TournamentDetailData

interface TournamentDetailDTO {
    /**
     * The nullable return lets implementations report that there is no detail.
     */
    fun getDetail(): TournamentDetailData?
}
