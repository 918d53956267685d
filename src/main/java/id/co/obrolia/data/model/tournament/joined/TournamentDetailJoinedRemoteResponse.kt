package id.co.obrolia.data.model.tournament.joined

import app.datetime2.DateFormatterImpl
import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.game.GameData
import id.co.obrolia.domain.model.entity.tournament.TournamentPaidType
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.domain.model.entity.tournament.joined.TournamentDetailJoinedData

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor. Gson then keeps these
 * defaults for keys missing from the JSON, but a key sent as null still overwrites its default
 * with null.
 */
data class TournamentDetailJoinedRemoteResponse(
    @SerializedName("availableSlot")
    val availableSlot: Int? = 0,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("bracketInfo")
    val bracketInfo: BracketInfo? = BracketInfo(),
    @SerializedName("bracketType")
    val bracketType: String? = "",
    @SerializedName("canRegistration")
    val canRegistration: Boolean? = false,
    @SerializedName("category")
    val category: String? = "",
    @SerializedName("criteria")
    val criteria: Any? = Any(),
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("district")
    val district: Any? = Any(),
    @SerializedName("elasticData")
    val elasticData: ElasticData? = ElasticData(),
    @SerializedName("endDate")
    val endDate: String? = "",
    @SerializedName("entrylist")
    val entrylist: Entrylist? = Entrylist(),
    @SerializedName("faqs")
    val faqs: Any? = Any(),
    @SerializedName("fsRounds")
    val fsRounds: Any? = Any(),
    @SerializedName("fsTeamsAdvance")
    val fsTeamsAdvance: Any? = Any(),
    @SerializedName("game")
    val game: Game? = Game(),
    @SerializedName("gameInfo")
    val gameInfo: String? = "",
    @SerializedName("gamePivot")
    val gamePivot: GamePivot? = GamePivot(),
    @SerializedName("gsRounds")
    val gsRounds: Any? = Any(),
    @SerializedName("gsTeamsAdvance")
    val gsTeamsAdvance: Any? = Any(),
    @SerializedName("gsTeamsCompete")
    val gsTeamsCompete: Any? = Any(),
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("isAnyPointsKills")
    val isAnyPointsKills: Boolean? = false,
    @SerializedName("isChatRoom")
    val isChatRoom: Int? = 0,
    @SerializedName("isComplete")
    val isComplete: Int? = 0,
    @SerializedName("isCreator")
    val isCreator: Boolean? = false,
    @SerializedName("isFree")
    val isFree: Boolean? = false,
    @SerializedName("isGeneratingBrackets")
    val isGeneratingBrackets: Boolean? = false,
    @SerializedName("isHighlight")
    val isHighlight: Int? = 0,
    @SerializedName("isIdentityRequired")
    val isIdentityRequired: Boolean? = false,
    @SerializedName("isNeedCasterLink")
    val isNeedCasterLink: Boolean? = false,
    @SerializedName("isNeedDistrict")
    val isNeedDistrict: Boolean? = false,
    @SerializedName("isOpenRegistration")
    val isOpenRegistration: Int? = 0,
    @SerializedName("isPayForFree")
    val isPayForFree: Boolean? = false,
    @SerializedName("isPublicTournament")
    val isPublicTournament: Int? = 0,
    @SerializedName("isRegistration")
    val isRegistration: Boolean? = false,
    @SerializedName("joinedPlayers")
    val joinedPlayers: Int? = 0,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("maximumParticipants")
    val maximumParticipants: Int? = 0,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("notesForJoiner")
    val notesForJoiner: String? = "",
    @SerializedName("numberOfPlacement")
    val numberOfPlacement: Int? = 0,
    @SerializedName("onlineStages")
    val onlineStages: Any? = Any(),
    @SerializedName("participantType")
    val participantType: String? = "",
    @SerializedName("paymentUrl")
    val paymentUrl: Any? = Any(),
    @SerializedName("platform")
    val platform: Platform? = Platform(),
    @SerializedName("pointsKills")
    val pointsKills: Any? = Any(),
    @SerializedName("pointsPlacement")
    val pointsPlacement: Any? = Any(),
    @SerializedName("prizes")
    val prizes: TournamentPrizesData? = null,
    @SerializedName("region")
    val region: Region? = Region(),
    @SerializedName("regionId")
    val regionId: Any? = Any(),
    @SerializedName("registrationClosed")
    val registrationClosed: String? = "",
    @SerializedName("registrationOpen")
    val registrationOpen: String? = "",
    @SerializedName("rules")
    val rules: String? = "",
    @SerializedName("slug")
    val slug: String? = "",
    @SerializedName("sponsors")
    val sponsors: Any? = Any(),
    @SerializedName("ssRounds")
    val ssRounds: Any? = Any(),
    @SerializedName("ssTeamsAdvance")
    val ssTeamsAdvance: Any? = Any(),
    @SerializedName("ssTeamsCompete")
    val ssTeamsCompete: Any? = Any(),
    @SerializedName("stageResource")
    val stageResource: Any? = Any(),
    @SerializedName("stageStatus")
    val stageStatus: Any? = Any(),
    @SerializedName("startDate")
    val startDate: String? = "",
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("teamName")
    val teamName: String? = "",
    @SerializedName("ticketFee")
    val ticketFee: Any? = Any(),
    @SerializedName("totalParticipants")
    val totalParticipants: Int? = 0,
    @SerializedName("tournamentType")
    val tournamentType: String? = "",
    @SerializedName("updatedDate")
    val updatedDate: UpdatedDateX? = UpdatedDateX(),
    @SerializedName("veneuRegion")
    val veneuRegion: Any? = Any(),
    @SerializedName("venueFullAddress")
    val venueFullAddress: Any? = Any(),
    @SerializedName("venueName")
    val venueName: Any? = Any(),
    @SerializedName("paidType")
    val paidType: Int? = null
) : TournamentDetailJoinedDTO {
    // Every !! here throws NullPointerException when the response carries null for that field, so
    // slug, name, both dates, participantType, entrylist.id and the game's name, image and logo
    // must be present. The game?.name!! check also smart-casts game to non-null, which is why the
    // later game.logo and game.image need no safe call. Int flags count as true only when exactly
    // 1, and nullable Booleans only when true. The start and end dates are parsed as
    // year-month-day and re-emitted as day, month, year separated by spaces. The prize is the
    // first prize entry's value, or "-" when prizes or its data are null or empty. Logo and banner
    // fall back to the game's logo and image. isPaidEachMember is true only for paidType 2, while a null
    // paidType still goes to fromType.
    override fun toDomain() = TournamentDetailJoinedData(
        slug = slug!!,
        name = name!!,
        isPublic = isPublicTournament == 1,
        isFree = isFree == true,
        startDate = DateFormatterImpl.create().from(
            dateTime = startDate!!,
            format = "yyyy-MM-dd"
        ).format3("dd MM yyyy"),
        endDate = DateFormatterImpl.create().from(
            dateTime = endDate!!,
            format = "yyyy-MM-dd"
        ).format3("dd MM yyyy"),
        game = GameData(
            name = game?.name!!,
            imageBanner = game.image!!,
            imageLogo = game.logo!!,
            imageSquare = game.image
        ),
        participantSlotAvailable = availableSlot ?: 0,
        participantSlotLimit = maximumParticipants ?: 0,
        participantSlotTaken = totalParticipants ?: 0,
        prize = prizes?.data?.getOrNull(
            0
        )?.value
            ?: "-",
        logo = logo ?: game.logo,
        banner = banner ?: game.image,
        registrationStartDate = registrationOpen?.takeIf { it.isNotEmpty() }?.let {
            // The "-" fallback applies to an explicit JSON null and to the "" default kept for an
            // absent key. The value is read with its time of day, but only the date part is kept.
            DateFormatterImpl.create().from(
                dateTime = it,
                format = "yyyy-MM-dd HH:mm:ss"
            )
                .format3("yyyy-MM-dd")
        } ?: "-",
        registrationEndDate = registrationClosed?.takeIf { it.isNotEmpty() }?.let {
            // This follows the same rules as registrationOpen, including the "-" fallback when the
            // key is absent.
            DateFormatterImpl.create().from(
                dateTime = it,
                format = "yyyy-MM-dd HH:mm:ss"
            )
                .format3("yyyy-MM-dd")
        } ?: "-",
        participantType = TournamentParticipantType.fromType(participantType!!),
        districtNeed = isNeedDistrict == true,
        idCardNeed = isIdentityRequired == true,
        participantMemberMax = bracketInfo?.maximumTeamMembers ?: 0,
        participantSubsMax = bracketInfo?.maximumSubstituteMembers ?: 0,
        notes = notesForJoiner,
        paidType = TournamentPaidType.fromType(paidType),
        registrationId = entrylist?.id!!,
        isPaidEachMember = paidType == 2
    )
}
