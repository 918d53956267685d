/*
 * Holds the tournament detail JSON as Gson maps it, with one nullable private field per key, and
 * turns it into the domain TournamentDetailData through getDetail. getDetail forces a small set of
 * required fields with !!, fills counts with 0 and text with "-" when values are absent, and
 * reformats the date strings through DateFormatterImpl. It then sets bracketSlug and joinProducts
 * on the built object from the nested bracket info and join items. getBracketInfo and getJoinItems
 * expose those two nested fields, which the private constructor would otherwise hide. toString,
 * hashCode and equals are written by hand and each walks every field in declaration order, so a
 * field added to the constructor must be added to all three to keep them in step.
 */
package id.co.obrolia.data.model.tournament.detail

import com.google.gson.annotations.SerializedName
import app.datetime2.DateFormatterImpl
import id.co.obrolia.domain.model.entity.game.GameData
import id.co.obrolia.domain.model.entity.tournament.TournamentPaidType
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantType
import id.co.obrolia.domain.model.entity.tournament.detail.TournamentDetailData
import id.co.obrolia.domain.model.entity.tournament.detail.TournamentJoinProduct

/**
 * Every property is nullable, so a key that is missing from the JSON or sent as null ends up null
 * here instead of failing at parse time; the checks happen later, in getDetail. Fields typed Any?
 * hold whatever Gson builds for that value, such as a map, a list, a string or a Double for a
 * number. getDetail reads none of the Any? fields.
 */
data class TournamentDetailRemoteResponse(
    @SerializedName("availableSlot")
    private val availableSlot: Int?,
    @SerializedName("banner")
    private val banner: String?,
    @SerializedName("bookedSlot")
    private val bookedSlot: Int?,
    @SerializedName("bracketInfo")
    private val bracketInfo: BracketInfo?,
    @SerializedName("bracketType")
    private val bracketType: String?,
    @SerializedName("canRegistration")
    private val canRegistration: Boolean?,
    @SerializedName("category")
    private val category: String?,
    @SerializedName("createdBy")
    private val createdBy: CreatedBy?,
    @SerializedName("creatorIdentity")
    private val creatorIdentity: Any?,
    @SerializedName("criteria")
    private val criteria: Any?,
    @SerializedName("description")
    private val description: String?,
    @SerializedName("district")
    private val district: Any?,
    @SerializedName("elasticData")
    private val elasticData: ElasticData?,
    @SerializedName("endDate")
    private val endDate: String?,
    @SerializedName("faqs")
    private val faqs: Any?,
    @SerializedName("fsRounds")
    private val fsRounds: Any?,
    @SerializedName("fsTeamsAdvance")
    private val fsTeamsAdvance: Any?,
    @SerializedName("game")
    private val game: Game?,
    @SerializedName("gameInfo")
    private val gameInfo: String?,
    @SerializedName("gamePivot")
    private val gamePivot: GamePivot?,
    @SerializedName("gsRounds")
    private val gsRounds: Any?,
    @SerializedName("gsTeamsAdvance")
    private val gsTeamsAdvance: Any?,
    @SerializedName("gsTeamsCompete")
    private val gsTeamsCompete: Any?,
    @SerializedName("id")
    private val tournamentId: Int?,
    @SerializedName("isAccepted")
    private val isAccepted: Boolean?,
    @SerializedName("isAlreadyPaid")
    private val isAlreadyPaid: Boolean?,
    @SerializedName("isAnyPointsKills")
    private val isAnyPointsKills: Boolean?,
    @SerializedName("isChatRoom")
    private val isChatRoom: Int?,
    @SerializedName("isComplete")
    private val isComplete: Int?,
    @SerializedName("isCreator")
    private val isCreator: Boolean?,
    @SerializedName("isFree")
    private val isFree: Boolean?,
    @SerializedName("isGeneratingBrackets")
    private val isGeneratingBrackets: Boolean?,
    @SerializedName("isHighlight")
    private val isHighlight: Int?,
    @SerializedName("isIdentityRequired")
    private val isIdentityRequired: Boolean?,
    @SerializedName("isNeedCasterLink")
    private val isNeedCasterLink: Boolean?,
    @SerializedName("isNeedDistrict")
    private val isNeedDistrict: Boolean?,
    @SerializedName("isOpenRegistration")
    private val isOpenRegistration: Int?,
    @SerializedName("isPayForFree")
    private val isPayForFree: Boolean?,
    @SerializedName("isPublicTournament")
    private val isPublicTournament: Int?,
    @SerializedName("isRegistered")
    private val isRegistered: Boolean?,
    @SerializedName("isRegistration")
    private val isRegistration: Boolean?,
    @SerializedName("isWaitingPayment")
    private val isWaitingPayment: Boolean?,
    @SerializedName("joinItems")
    private val joinItems: List<JoinItem>?,
    @SerializedName("joinedPlayers")
    private val joinedPlayers: Int?,
    @SerializedName("logo")
    private val logo: String?,
    @SerializedName("maximumParticipants")
    private val maximumParticipants: Int?,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("notesForJoiner")
    private val notesForJoiner: String?,
    @SerializedName("numberOfPlacement")
    private val numberOfPlacement: Int?,
    @SerializedName("onlineStages")
    private val onlineStages: Any?,
    @SerializedName("paidType")
    private val paidType: Int?,
    @SerializedName("participantType")
    private val participantType: String?,
    @SerializedName("paymentUrl")
    private val paymentUrl: Any?,
    @SerializedName("platform")
    private val platform: Platform?,
    @SerializedName("pointsKills")
    private val pointsKills: Any?,
    @SerializedName("pointsPlacement")
    private val pointsPlacement: Any?,
    @SerializedName("prizes")
    private val prizes: TournamentPrizesData?,
    @SerializedName("region")
    private val region: Region?,
    @SerializedName("regionId")
    private val regionId: Any?,
    @SerializedName("registrationClosed")
    private val registrationClosed: String?,
    @SerializedName("registrationOpen")
    private val registrationOpen: String?,
    @SerializedName("rules")
    private val rules: String?,
    @SerializedName("slug")
    private val slug: String?,
    @SerializedName("sponsors")
    private val sponsors: Any?,
    @SerializedName("ssRounds")
    private val ssRounds: Any?,
    @SerializedName("ssTeamsAdvance")
    private val ssTeamsAdvance: Any?,
    @SerializedName("ssTeamsCompete")
    private val ssTeamsCompete: Any?,
    @SerializedName("stageResource")
    private val stageResource: Any?,
    @SerializedName("stageStatus")
    private val stageStatus: Any?,
    @SerializedName("startDate")
    private val startDate: String?,
    @SerializedName("status")
    private val status: Int?,
    @SerializedName("ticketFee")
    private val ticketFee: Any?,
    @SerializedName("ticketItems")
    private val ticketItems: Any?,
    @SerializedName("totalParticipants")
    private val totalParticipants: Int?,
    @SerializedName("tournamentType")
    private val tournamentType: String?,
    @SerializedName("updatedDate")
    private val updatedDate: UpdatedDateX?,
    @SerializedName("veneuRegion")
    private val veneuRegion: Any?,
    @SerializedName("venueFullAddress")
    private val venueFullAddress: Any?,
    @SerializedName("venueName")
    private val venueName: Any?
) : TournamentDetailDTO {
    // Throws NullPointerException when slug, name, startDate, endDate, participantType or game is
    // null, or when the game's name, image or logo is null. Flags need an exact match: isPublic
    // needs isPublicTournament == 1, so 0, 2 or null give false, and isFree, districtNeed and
    // idCardNeed treat null as false. Counts and team sizes default to 0, and prize takes the
    // value of the first prizes entry, else "-". logo and banner fall back to the game's logo and
    // image. Start and end dates are parsed as yyyy-MM-dd and passed to format3 with dd MM yyyy.
    // Registration dates are "-" when null; otherwise they are parsed with a time part and
    // formatted as yyyy-MM-dd.
    override fun getDetail(): TournamentDetailData {
        // Named arguments are evaluated in the order written. game!! inside GameData runs before
        // the logo and banner fallbacks, so by the time those run, game is known to be
        // non-null.
        return TournamentDetailData(
            slug = slug!!,
            name = name!!,
            isPublic = isPublicTournament == 1,
            isFree = isFree == true,
            startDate = DateFormatterImpl
                .create()
                .from(
                    startDate!!, "yyyy-MM-dd"
                ).format3("dd MM yyyy"),
            endDate = DateFormatterImpl
                .create()
                .from(
                    endDate!!, "yyyy-MM-dd"
                ).format3("dd MM yyyy"),
            game = GameData(
                name = game?.name!!,
                imageSquare = game!!.image!!,
                imageLogo = game!!.logo!!,
                imageBanner = game!!.image.orEmpty(),
            ),
            participantSlotAvailable = availableSlot ?: 0,
            participantSlotLimit = maximumParticipants ?: 0,
            participantSlotTaken = totalParticipants ?: 0,
            prize = prizes?.data?.getOrNull(0)?.value ?: "-",
            logo = logo ?: game!!.logo,
            banner = banner ?: game!!.image,
            registrationStartDate = if (registrationOpen == null) "-" else DateFormatterImpl
                .create()
                .from(
                    registrationOpen.orEmpty(),
                    "yyyy-MM-dd HH:mm:ss"
                ).format3("yyyy-MM-dd"),
            registrationEndDate = if (registrationClosed == null) "-" else DateFormatterImpl
                .create()
                .from(
                    registrationClosed.orEmpty(),
                    "yyyy-MM-dd HH:mm:ss"
                ).format3("yyyy-MM-dd"),
            participantType = TournamentParticipantType.fromType(participantType!!),
            districtNeed = isNeedDistrict == true,
            participantMemberMax = bracketInfo?.maximumTeamMembers ?: 0,
            participantSubsMax = bracketInfo?.maximumSubstituteMembers ?: 0,
            notes = notesForJoiner,
            idCardNeed = isIdentityRequired == true,
            paidType = TournamentPaidType.fromType(paidType)
        ).apply {
            // The apply block runs on the finished TournamentDetailData and sets two properties
            // that its constructor does not take. bracketSlug stays null when bracketInfo or its
            // slug is missing, and the value is read through getBracketInfo, which returns the
            // field unchanged.
            this.bracketSlug = getBracketInfo()?.slug
            // A null joinItems becomes an empty list through the final orEmpty, so joinProducts is
            // never null after getDetail returns. An empty joinItems also gives an empty list.
            // Items keep the order the server sent, and duplicates are not removed.
            this.joinProducts = getJoinItems()?.map {
                // Each JoinItem becomes one TournamentJoinProduct, with productId as id, itemId
                // unchanged and paymentChannels as paymentCodes. Nothing is filtered, so 3 join
                // items yield 3 products.
                TournamentJoinProduct(
                    id = it.productId,
                    itemId = it.itemId,
                    paymentCodes = it.paymentChannels,
                )
            }?.toList().orEmpty()
        }
    }

    // The constructor properties are private, so this getter is how code outside the class reads
    // the bracket info; getDetail also uses it for bracketSlug.
    fun getBracketInfo(): BracketInfo? = bracketInfo

    // Returns the join items exactly as deserialized, which may be null or empty; getDetail maps
    // them into joinProducts.
    fun getJoinItems(): List<JoinItem>? = joinItems
    // Prints every field in declaration order and labels tournamentId with its JSON key, id. Any?
    // fields and nested types appear as their own toString gives them.
    override fun toString(): String {
        return "TournamentDetailRemoteResponse(availableSlot=$availableSlot, banner=$banner, bookedSlot=$bookedSlot, bracketInfo=$bracketInfo, bracketType=$bracketType, canRegistration=$canRegistration, category=$category, createdBy=$createdBy, creatorIdentity=$creatorIdentity, criteria=$criteria, description=$description, district=$district, elasticData=$elasticData, endDate=$endDate, faqs=$faqs, fsRounds=$fsRounds, fsTeamsAdvance=$fsTeamsAdvance, game=$game, gameInfo=$gameInfo, gamePivot=$gamePivot, gsRounds=$gsRounds, gsTeamsAdvance=$gsTeamsAdvance, gsTeamsCompete=$gsTeamsCompete, id=$tournamentId, isAccepted=$isAccepted, isAlreadyPaid=$isAlreadyPaid, isAnyPointsKills=$isAnyPointsKills, isChatRoom=$isChatRoom, isComplete=$isComplete, isCreator=$isCreator, isFree=$isFree, isGeneratingBrackets=$isGeneratingBrackets, isHighlight=$isHighlight, isIdentityRequired=$isIdentityRequired, isNeedCasterLink=$isNeedCasterLink, isNeedDistrict=$isNeedDistrict, isOpenRegistration=$isOpenRegistration, isPayForFree=$isPayForFree, isPublicTournament=$isPublicTournament, isRegistered=$isRegistered, isRegistration=$isRegistration, isWaitingPayment=$isWaitingPayment, joinItems=$joinItems, joinedPlayers=$joinedPlayers, logo=$logo, maximumParticipants=$maximumParticipants, name=$name, notesForJoiner=$notesForJoiner, numberOfPlacement=$numberOfPlacement, onlineStages=$onlineStages, paidType=$paidType, participantType=$participantType, paymentUrl=$paymentUrl, platform=$platform, pointsKills=$pointsKills, pointsPlacement=$pointsPlacement, prizes=$prizes, region=$region, regionId=$regionId, registrationClosed=$registrationClosed, registrationOpen=$registrationOpen, rules=$rules, slug=$slug, sponsors=$sponsors, ssRounds=$ssRounds, ssTeamsAdvance=$ssTeamsAdvance, ssTeamsCompete=$ssTeamsCompete, stageResource=$stageResource, stageStatus=$stageStatus, startDate=$startDate, status=$status, ticketFee=$ticketFee, ticketItems=$ticketItems, totalParticipants=$totalParticipants, tournamentType=$tournamentType, updatedDate=$updatedDate, veneuRegion=$veneuRegion, venueFullAddress=$venueFullAddress, venueName=$venueName)"
    }

    // Explicit overrides in a data class body replace the generated ones, so this method alone
    // defines the hash. It folds every field in declaration order with the 31 multiplier, and it
    // covers the same fields as equals, so equal objects hash equally.
    override fun hashCode(): Int {
        // Int? fields add their own value, and every null adds 0. Example: availableSlot 3 and
        // banner null give 3 here, then 31 * 3 + 0 = 93 after the next line.
        var result = availableSlot ?: 0
        // Non-Int fields add their hashCode. Int multiplication overflows and wraps without error,
        // which only changes the hash value and never throws.
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + (bookedSlot ?: 0)
        result = 31 * result + (bracketInfo?.hashCode() ?: 0)
        result = 31 * result + (bracketType?.hashCode() ?: 0)
        result = 31 * result + (canRegistration?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (creatorIdentity?.hashCode() ?: 0)
        result = 31 * result + (criteria?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (district?.hashCode() ?: 0)
        result = 31 * result + (elasticData?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (faqs?.hashCode() ?: 0)
        result = 31 * result + (fsRounds?.hashCode() ?: 0)
        result = 31 * result + (fsTeamsAdvance?.hashCode() ?: 0)
        result = 31 * result + (game?.hashCode() ?: 0)
        result = 31 * result + (gameInfo?.hashCode() ?: 0)
        result = 31 * result + (gamePivot?.hashCode() ?: 0)
        result = 31 * result + (gsRounds?.hashCode() ?: 0)
        result = 31 * result + (gsTeamsAdvance?.hashCode() ?: 0)
        result = 31 * result + (gsTeamsCompete?.hashCode() ?: 0)
        // tournamentId is the field mapped from the JSON key id, and it joins the hash like any
        // other Int? with no extra weight. Two responses with the same id but another differing
        // field are unequal and usually hash differently.
        result = 31 * result + (tournamentId ?: 0)
        result = 31 * result + (isAccepted?.hashCode() ?: 0)
        result = 31 * result + (isAlreadyPaid?.hashCode() ?: 0)
        result = 31 * result + (isAnyPointsKills?.hashCode() ?: 0)
        result = 31 * result + (isChatRoom ?: 0)
        result = 31 * result + (isComplete ?: 0)
        result = 31 * result + (isCreator?.hashCode() ?: 0)
        result = 31 * result + (isFree?.hashCode() ?: 0)
        result = 31 * result + (isGeneratingBrackets?.hashCode() ?: 0)
        result = 31 * result + (isHighlight ?: 0)
        result = 31 * result + (isIdentityRequired?.hashCode() ?: 0)
        result = 31 * result + (isNeedCasterLink?.hashCode() ?: 0)
        result = 31 * result + (isNeedDistrict?.hashCode() ?: 0)
        result = 31 * result + (isOpenRegistration ?: 0)
        result = 31 * result + (isPayForFree?.hashCode() ?: 0)
        result = 31 * result + (isPublicTournament ?: 0)
        result = 31 * result + (isRegistered?.hashCode() ?: 0)
        result = 31 * result + (isRegistration?.hashCode() ?: 0)
        result = 31 * result + (isWaitingPayment?.hashCode() ?: 0)
        // A list hash depends on element order and on each JoinItem's own hashCode, so the same
        // items in another order usually hash differently.
        result = 31 * result + (joinItems?.hashCode() ?: 0)
        result = 31 * result + (joinedPlayers ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (maximumParticipants ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (notesForJoiner?.hashCode() ?: 0)
        result = 31 * result + (numberOfPlacement ?: 0)
        result = 31 * result + (onlineStages?.hashCode() ?: 0)
        // paidType is hashed raw, before TournamentPaidType.fromType sees it, so null adds 0, the
        // same as paidType 0. That collision is allowed because equals still tells them apart.
        result = 31 * result + (paidType ?: 0)
        result = 31 * result + (participantType?.hashCode() ?: 0)
        result = 31 * result + (paymentUrl?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (pointsKills?.hashCode() ?: 0)
        result = 31 * result + (pointsPlacement?.hashCode() ?: 0)
        // Nested types such as prizes contribute through their own hashCode.
        result = 31 * result + (prizes?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (regionId?.hashCode() ?: 0)
        result = 31 * result + (registrationClosed?.hashCode() ?: 0)
        result = 31 * result + (registrationOpen?.hashCode() ?: 0)
        result = 31 * result + (rules?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (sponsors?.hashCode() ?: 0)
        result = 31 * result + (ssRounds?.hashCode() ?: 0)
        result = 31 * result + (ssTeamsAdvance?.hashCode() ?: 0)
        result = 31 * result + (ssTeamsCompete?.hashCode() ?: 0)
        result = 31 * result + (stageResource?.hashCode() ?: 0)
        result = 31 * result + (stageStatus?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (status ?: 0)
        result = 31 * result + (ticketFee?.hashCode() ?: 0)
        result = 31 * result + (ticketItems?.hashCode() ?: 0)
        result = 31 * result + (totalParticipants ?: 0)
        result = 31 * result + (tournamentType?.hashCode() ?: 0)
        result = 31 * result + (updatedDate?.hashCode() ?: 0)
        result = 31 * result + (veneuRegion?.hashCode() ?: 0)
        result = 31 * result + (venueFullAddress?.hashCode() ?: 0)
        result = 31 * result + (venueName?.hashCode() ?: 0)
        // A response with every field null hashes to 0, since each step multiplies 0 by 31 and
        // adds 0.
        return result
    }

    // Compares every field with !=, which is null-safe in Kotlin: two nulls count as equal, and
    // null never equals a value.
    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once, which skips the field-by-field walk.
        if (this === other) return true
        // Any other type, or null, is unequal. The is check also smart-casts other, so the lines
        // below can read its private fields, which Kotlin allows within the same class.
        if (other !is TournamentDetailRemoteResponse) return false

        // Checks run in declaration order and stop at the first difference.
        if (availableSlot != other.availableSlot) return false
        if (banner != other.banner) return false
        if (bookedSlot != other.bookedSlot) return false
        if (bracketInfo != other.bracketInfo) return false
        if (bracketType != other.bracketType) return false
        if (canRegistration != other.canRegistration) return false
        if (category != other.category) return false
        if (createdBy != other.createdBy) return false
        // Any? fields compare with the runtime equals of whatever Gson stored, so maps and lists
        // compare by content.
        if (creatorIdentity != other.creatorIdentity) return false
        if (criteria != other.criteria) return false
        if (description != other.description) return false
        if (district != other.district) return false
        if (elasticData != other.elasticData) return false
        if (endDate != other.endDate) return false
        if (faqs != other.faqs) return false
        if (fsRounds != other.fsRounds) return false
        if (fsTeamsAdvance != other.fsTeamsAdvance) return false
        if (game != other.game) return false
        if (gameInfo != other.gameInfo) return false
        if (gamePivot != other.gamePivot) return false
        if (gsRounds != other.gsRounds) return false
        if (gsTeamsAdvance != other.gsTeamsAdvance) return false
        if (gsTeamsCompete != other.gsTeamsCompete) return false
        // tournamentId takes part like every other field, so the same id with a different status
        // still makes two objects unequal.
        if (tournamentId != other.tournamentId) return false
        if (isAccepted != other.isAccepted) return false
        if (isAlreadyPaid != other.isAlreadyPaid) return false
        if (isAnyPointsKills != other.isAnyPointsKills) return false
        if (isChatRoom != other.isChatRoom) return false
        if (isComplete != other.isComplete) return false
        if (isCreator != other.isCreator) return false
        if (isFree != other.isFree) return false
        if (isGeneratingBrackets != other.isGeneratingBrackets) return false
        if (isHighlight != other.isHighlight) return false
        if (isIdentityRequired != other.isIdentityRequired) return false
        if (isNeedCasterLink != other.isNeedCasterLink) return false
        if (isNeedDistrict != other.isNeedDistrict) return false
        if (isOpenRegistration != other.isOpenRegistration) return false
        if (isPayForFree != other.isPayForFree) return false
        // Compares the raw Int, so 0 and 2 differ here even though getDetail maps both to isPublic
        // false.
        if (isPublicTournament != other.isPublicTournament) return false
        if (isRegistered != other.isRegistered) return false
        if (isRegistration != other.isRegistration) return false
        if (isWaitingPayment != other.isWaitingPayment) return false
        // Lists compare element by element in order, so the same join items in a different order
        // are unequal.
        if (joinItems != other.joinItems) return false
        if (joinedPlayers != other.joinedPlayers) return false
        if (logo != other.logo) return false
        if (maximumParticipants != other.maximumParticipants) return false
        if (name != other.name) return false
        if (notesForJoiner != other.notesForJoiner) return false
        if (numberOfPlacement != other.numberOfPlacement) return false
        if (onlineStages != other.onlineStages) return false
        if (paidType != other.paidType) return false
        if (participantType != other.participantType) return false
        if (paymentUrl != other.paymentUrl) return false
        if (platform != other.platform) return false
        if (pointsKills != other.pointsKills) return false
        if (pointsPlacement != other.pointsPlacement) return false
        if (prizes != other.prizes) return false
        if (region != other.region) return false
        if (regionId != other.regionId) return false
        if (registrationClosed != other.registrationClosed) return false
        if (registrationOpen != other.registrationOpen) return false
        if (rules != other.rules) return false
        if (slug != other.slug) return false
        if (sponsors != other.sponsors) return false
        if (ssRounds != other.ssRounds) return false
        if (ssTeamsAdvance != other.ssTeamsAdvance) return false
        if (ssTeamsCompete != other.ssTeamsCompete) return false
        if (stageResource != other.stageResource) return false
        if (stageStatus != other.stageStatus) return false
        // Dates compare as the raw strings the server sent, before any parsing or formatting.
        if (startDate != other.startDate) return false
        if (status != other.status) return false
        if (ticketFee != other.ticketFee) return false
        if (ticketItems != other.ticketItems) return false
        if (totalParticipants != other.totalParticipants) return false
        if (tournamentType != other.tournamentType) return false
        if (updatedDate != other.updatedDate) return false
        if (veneuRegion != other.veneuRegion) return false
        if (venueFullAddress != other.venueFullAddress) return false
        if (venueName != other.venueName) return false

        // Reached only when every field matched.
        return true
    }
}
