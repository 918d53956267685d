/*
 * Builds the multipart form for the second step of editing a tournament. Constructor values become
 * string parts keyed by the server's field names, and team logos become separate image parts.
 * Dates arrive as dd/MM/yyyy and are reformatted once, at construction, to yyyy-MM-dd. Flags are
 * sent as 1 or 0, and list entries use indexed bracket keys. Callers use createPartMap for the
 * text fields and createTeamLogoParts for the files. Both use the participants[index][logo] key,
 * so each team's logo appears in exactly one of them.
 */
package id.co.obrolia.domain.model.request.tournament.edit

import app.datetime2.DateFormatterImpl
import id.co.obrolia.domain.model.entity.bracket.BracketTypeData
import id.co.obrolia.domain.model.entity.participant.ParticipantTeamData
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductTournamentCreateData
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.domain.model.entity.tournament.TournamentStageFormatType
import id.co.obrolia.domain.model.entity.tournament.TournamentStageType
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import network.RequestBodyUtils.createImagePart
import network.RequestBodyUtils.createStringBody
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The defaults describe an individual, free, single-stage tournament with 4 participants.
 * isPublish has no default, so every caller must choose between draft and published.
 */
class TournamentEditStepTwoSubmittingRequest(
    override var accessToken: String? = null,
    val slug: String,
    val participantType: TournamentParticipantType = TournamentParticipantType.INDIVIDUAL,
    val maxParticipant: Int = 4,
    val maxTeamMember: Int = 2,
    val maxSubsMember: Int = 0,
    val isOpenRegistration: Boolean = true,
    val registrationOpenDate: String? = null,
    val registrationClosedDate: String? = null,
    val noteForJoiner: String? = null,
    private val isIdentityRequired: Boolean = false,
    val isDistrictRequired: Boolean = false,
    val tournamentStage: TournamentStageType = TournamentStageType.SINGLE_STAGE,
    val tournamentFormat: TournamentStageFormatType = TournamentStageFormatType.SINGLE,
    private val bracketType: BracketTypeData? = null,
    val totalMatch: Int = 0,
    val isPayForFree: Boolean = true,
    val isFree: Boolean = true,
    val isPublish: Boolean,
    val isChatNeeded: Boolean = false,
    val participantTeams: List<ParticipantTeamData> = emptyList(),
    val joinItems: List<ProductTournamentCreateData> = emptyList(),
    val ticketItems: List<ProductTournamentCreateData> = emptyList(),
    val isPaidEachMember: Boolean = false
) : AuthorizationRequest(accessToken) {

    /**
     * The date is parsed only when present, so a null or empty input leaves this formatted value
     * null instead of failing in the parser.
     */
    val registrationOpenDateFormatted: String? = if (!registrationOpenDate.isNullOrEmpty()) {
        DateFormatterImpl.create()
            .from(registrationOpenDate, "dd/MM/yyyy")
            .format3("yyyy-MM-dd")
    } else null

    val registrationClosedDateFormatted: String? = if (!registrationClosedDate.isNullOrEmpty()) {
        DateFormatterImpl.create()
            .from(registrationClosedDate, "dd/MM/yyyy")
            .format3("yyyy-MM-dd")
    } else null

    // 1 when at least one team has a logo or a name, else 0
    private val isKnowParticipantName = if (participantTeams.any { it.logo != null || !it.name.isNullOrEmpty() }) 1 else 0

    /**
     * The map is filled as a HashMap and then copied with toMap, so entry order means nothing.
     * Every indexed key is distinct, so no entry overwrites another.
     */
    fun createPartMap(): Map<String, RequestBody> = hashMapOf<String, RequestBody>().apply {
        put("participantType", createStringBody(participantType.type))
        put("maximumParticipants", createStringBody(maxParticipant.toString()))
        put("maximumTeamMembers", createStringBody(maxTeamMember.toString()))
        put("maximumSubstituteMembers", createStringBody(maxSubsMember.toString()))
        put("isOpenRegistration", createStringBody((if (isOpenRegistration) 1 else 0).toString()))
        // This checks the raw string, so the formatted value is set whenever the line runs. The
        // open date is padded to the start of its day and the closed date to the end of its day,
        // which makes both days part of the window.
        if (!registrationOpenDate.isNullOrEmpty()) put("registrationOpen", createStringBody("$registrationOpenDateFormatted 00:00:00"))
        if (!registrationClosedDate.isNullOrEmpty()) put("registrationClosed", createStringBody("$registrationClosedDateFormatted 23:59:59"))
        if (!noteForJoiner.isNullOrEmpty()) put("noteForJoiner", createStringBody(noteForJoiner))
        put("isIdentityRequired", createStringBody((if (isIdentityRequired) 1 else 0).toString()))
        put("isNeedDistrict", createStringBody((if (isDistrictRequired) 1 else 0).toString()))
        put("gameInfo", createStringBody(tournamentStage.type))
        put("bracketType", createStringBody(tournamentFormat.type))
        // Zero is treated as unset, so the field is left out instead of being sent as 0.
        if (totalMatch != 0) put("totalMatches", createStringBody(totalMatch.toString()))
        put("isPayForFree", createStringBody((if (isPayForFree) 1 else 0).toString()))
        put("isFree", createStringBody((if (isFree) 1 else 0).toString()))
        // isPaidEachMember takes precedence and gives 2 even when isFree is true. Otherwise paid
        // gives 1 and free gives 0; for example, isFree false with isPaidEachMember false sends
        // "1".
        put("paidType", if (isPaidEachMember) createStringBody("2") else if (!isFree) createStringBody("1") else createStringBody("0"))
        put("status", createStringBody((if (isPublish) 1 else 0).toString()))
        put("isChatRoom", createStringBody((if (isChatNeeded) 1 else 0).toString()))
        put("isKnowParticipantName", createStringBody(isKnowParticipantName.toString()))
        // Every team gets a name entry, empty when it has no name, so each index from 0 to size
        // minus 1 carries a name field.
        participantTeams.forEachIndexed { index, participantTeamData ->
            if (!participantTeamData.name.isNullOrEmpty()) {
                put("participants[$index][name]", createStringBody(participantTeamData.name))
            } else {
                put("participants[$index][name]", createStringBody(""))
            }
            // A team with a logo gets no text entry here, because createTeamLogoParts adds its
            // file under this same key.
            if (participantTeamData.logo == null) {
                put("participants[$index][logo]", createStringBody(""))
            }
        }
        // Each join item sends its product and item ids and every payment channel code at a nested
        // index. For example, the second item's first channel goes under
        // joinItems[1][paymentChannels][0].
        joinItems.forEachIndexed { index, tournamentJoinProductCreateData ->
            put("joinItems[$index][productId]", createStringBody(tournamentJoinProductCreateData.product.id))
            put("joinItems[$index][itemId]", createStringBody(tournamentJoinProductCreateData.item.id))
            tournamentJoinProductCreateData.payments.forEachIndexed { indexPayment, paymentData: PaymentData ->
                put("joinItems[$index][paymentChannels][$indexPayment]", createStringBody(paymentData.code))
            }
        }
        // Ticket items use the same layout as join items, under the ticketItems prefix.
        ticketItems.forEachIndexed { index, tournamentJoinProductCreateData ->
            put("ticketItems[$index][productId]", createStringBody(tournamentJoinProductCreateData.product.id))
            put("ticketItems[$index][itemId]", createStringBody(tournamentJoinProductCreateData.item.id))
            tournamentJoinProductCreateData.payments.forEachIndexed { indexPayment, paymentData: PaymentData ->
                put("ticketItems[$index][paymentChannels][$indexPayment]", createStringBody(paymentData.code))
            }
        }
    }.toMap()

    /**
     * Teams without a logo are dropped, but each part keeps its team's index in the list. With
     * logos only on teams 0 and 2, the parts are participants[0][logo] and participants[2][logo],
     * matching the name entries.
     */
    fun createTeamLogoParts(): List<MultipartBody.Part> {
        return participantTeams.mapIndexedNotNull { index, participantTeamData ->
            if (participantTeamData.logo != null) createImagePart("participants[$index][logo]", participantTeamData.logo) else null
        }
    }

}
