/*
 * Represents a tournament detail seen by a user who has already registered. Every detail field is
 * passed unchanged to the TournamentDetailData constructor, while registrationId and
 * isPaidEachMember stay on this class only. The team is not a constructor argument, so whoever
 * builds this object must assign team before anything reads it.
 */
package id.co.obrolia.domain.model.entity.tournament.joined

import id.co.obrolia.domain.model.entity.game.GameData
import id.co.obrolia.domain.model.entity.tournament.TournamentPaidType
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.domain.model.entity.tournament.detail.TournamentDetailData
import id.co.obrolia.domain.model.entity.tournament.team.TournamentTeamData

/**
 * Properties marked override replace the parent's members and can be read from outside; the
 * private ones can be read only inside this class.
 */
class TournamentDetailJoinedData(
    override val slug: String,
    private val name: String,
    private val isPublic: Boolean,
    override val isFree: Boolean,
    private val startDate: String,
    private val endDate: String,
    private val game: GameData,
    override val participantSlotAvailable: Int,
    private val participantSlotTaken: Int,
    private val participantSlotLimit: Int,
    private val prize: String,
    private var logo: String?,
    private var banner: String?,
    private var registrationStartDate: String?,
    private var registrationEndDate: String?,
    override val participantType: TournamentParticipantType,
    override val districtNeed: Boolean,
    override val idCardNeed: Boolean,
    override val participantMemberMax: Int,
    override val participantSubsMax: Int,
    override val notes: String?,
    override val paidType: TournamentPaidType,
    val registrationId: String,
    private val isPaidEachMember: Boolean,
) : TournamentDetailData(
    slug,
    name,
    isPublic,
    isFree,
    startDate,
    endDate,
    game,
    participantSlotAvailable,
    participantSlotTaken,
    participantSlotLimit,
    prize,
    logo,
    banner,
    registrationStartDate,
    registrationEndDate,
    participantType,
    districtNeed,
    idCardNeed,
    participantMemberMax,
    participantSubsMax,
    paidType,
    notes
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so build the
     * TournamentTeamData first and set it right after construction.
     */
    lateinit var team: TournamentTeamData
}
