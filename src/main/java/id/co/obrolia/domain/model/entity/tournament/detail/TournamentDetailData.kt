/*
 * Holds one tournament's detail view: fields shared with every tournament go up to TournamentData,
 * while entry rules (participant type, district and ID-card needs, member and substitute caps,
 * paid type, notes) stay here. Join products and bracket slug are not constructor inputs and are
 * filled in after construction.
 */
package id.co.obrolia.domain.model.entity.tournament.detail

import id.co.obrolia.domain.model.entity.game.GameData
import id.co.obrolia.domain.model.entity.tournament.TournamentData
import id.co.obrolia.domain.model.entity.tournament.TournamentPaidType
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType

open class TournamentDetailData(
        override val slug: String,
        name: String,
        isPublic: Boolean,
        open val isFree: Boolean,
        startDate: String,
        endDate: String,
        game: GameData,
        open val participantSlotAvailable: Int,
        participantSlotTaken: Int,
        participantSlotLimit: Int,
        prize: String,
        logo: String?,
        banner: String?,
        registrationStartDate: String?,
        registrationEndDate: String?,
        open val participantType: TournamentParticipantType,
        open val districtNeed: Boolean,
        open val idCardNeed: Boolean,
        open val participantMemberMax: Int,
        open val participantSubsMax: Int,
        open val paidType: TournamentPaidType,
        open val notes: String?
) : TournamentData(
        slug,
        name,
        isPublic,
        isFree,
        startDate,
        endDate,
        game,
        participantSlotAvailable,
        participantSlotLimit,
        participantSlotTaken,
        prize,
        logo,
        banner,
        registrationStartDate,
        registrationEndDate
) {
    /**
     * Starts as an empty list rather than null, so callers can iterate it before any products are
     * assigned.
     */
    var joinProducts: List<TournamentJoinProduct> = emptyList()
    /**
     * Stays null until a bracket slug is assigned after construction, so readers must handle null.
     */
    var bracketSlug: String? = null
}
