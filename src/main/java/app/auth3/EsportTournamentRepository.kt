/*
 * Builds request maps and multipart bodies for tournament, leaderboard, game, region and ticket
 * endpoints, hands them to two injected services, and returns each call as a Flowable of the raw
 * retrofit2 Response. Most methods follow the same path: they collect optional values into fresh
 * maps, skipping numbers equal to 0 and empty strings. They add a "Bearer" Authorization entry,
 * then call the service. Every method ends by subscribing on the RxJava IO scheduler, failing with
 * a timeout if no item arrives in time, and delivering on the Android main thread. No state is
 * kept between calls beyond the two services, so the methods need no particular call order.
 */
package app.auth3

import id.co.obrolia.constants.TournamentType
import id.co.obrolia.data.remote.request.matchmaking.FindTeammateLocationCollectionRequest
import id.co.obrolia.data.remote.request.my_badges.MyBadgesHistoryPointRequest
import id.co.obrolia.data.remote.request.tournament.game.TournamentGameCollectionRequest
import id.co.obrolia.data.remote.request.tournament.game_feed.TournamentByGameFeedRequest
import id.co.obrolia.data.remote.request.tournament.region.TournamentRegionCollectionRequest
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.esport.CheckTeamNameResponse
import id.co.obrolia.data.remote.response.esport.CheckUsernameDGResponse
import id.co.obrolia.data.remote.response.esport.CreateTournamentBasicRequest
import id.co.obrolia.data.remote.response.esport.CreateTournamentMechanismRequest
import id.co.obrolia.data.remote.response.esport.CreateTournamentResponse
import id.co.obrolia.data.remote.response.esport.CreateTournamentStepOneRequest
import id.co.obrolia.data.remote.response.esport.CreateTournamentStepTwoRequest
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceRequest
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse
import id.co.obrolia.data.remote.response.esport.EsportTournamentRulesResponse
import id.co.obrolia.data.remote.response.esport.MyJoinedTournamentResponse
import id.co.obrolia.data.remote.response.esport.MyTournamentResponse
import id.co.obrolia.data.remote.response.esport.ParticipantModel
import id.co.obrolia.data.remote.response.esport.TournamentBracketResponse
import id.co.obrolia.data.remote.response.esport.TournamentDetailMyTeamResponse
import id.co.obrolia.data.remote.response.esport.TournamentDetailParticipantResponse
import id.co.obrolia.data.remote.response.esport.TournamentDetailWatchResponse
import id.co.obrolia.data.remote.response.esport.TournamentResponse
import id.co.obrolia.data.remote.response.leaderboard_v3.LeaderboardPointCollectionResponse
import id.co.obrolia.data.remote.response.leaderboard_v3.LeaderboardPointResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.MyRankLeaderboardResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.RankLeaderboardResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.RegionLeaderboardFilterResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.UserLeaderboardHistoryPointDetailResponse
import id.co.obrolia.data.remote.response.redeem.RedeemInvoice
import id.co.obrolia.data.remote.response.redeem.RedeemTicketCodeResponse
import id.co.obrolia.data.remote.response.tournament_v3.TournamentCountResponse
import id.co.obrolia.data.remote.response.tournament_v3.platform.TournamentPlatformCollectionResponse
import id.co.obrolia.data.remote.service.esport.EsportJoinTournamentService
import id.co.obrolia.data.remote.service.esport.EsportService
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import network.RequestBodyUtils
import io.reactivex.schedulers.Schedulers as IoSchedulers

import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.apache.commons.lang3.StringUtils

import retrofit2.Response

/**
 * Singleton holder of the two services. joinTournamentService is used only by registerParticipants
 * and checkUsernameDG, and every other call goes through esportService. Each method builds its own
 * maps, except getTournamentsByQuery, which writes into a map owned by its caller.
 */
@Singleton
class EsportTournamentRepository @Inject constructor(
    private val esportService: EsportService,
    private val joinTournamentService: EsportJoinTournamentService
) {
    /**
     * Fetches one page of calendar tournaments. Any of page, limit, month or year equal to 0 is
     * left out of params rather than sent. For example, month 3, year 0, page 1 and limit 0 yield
     * params {page=1, month=3}.
     */
    fun getTournamentCalendar(
        accessToken: String,
        month: Int,
        year: Int,
        page: Int,
        limit: Int
    ): Flowable<Response<BaseResponse<TournamentResponse>>> {
        val params = hashMapOf<String, Any>()
        val headers = hashMapOf<String, Any>()
        // The Authorization entry is added only for a non-empty token, so a call without a token
        // passes an empty headers map instead of "Bearer " with nothing after it. The same guard
        // appears in most read methods below.
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        if (page != 0) params["page"] = page
        if (limit != 0) params["limit"] = limit
        if (month != 0) params["month"] = month
        if (year != 0) params["year"] = year

        // subscribeOn runs the subscription, and so the network call, on the IO scheduler. timeout
        // signals a TimeoutException if no item arrives within 30 seconds of subscribing.
        // observeOn then delivers the result or the error on the Android main thread. Every method
        // here ends with this chain, and only the number of seconds differs.
        return esportService.getTournamentCalendar(params, headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    //Tournament service
    fun getTournaments(
        accessToken: String,
        page: Int,
        limit: Int,
        status: String?,
        highlight: Int,
        order: String?,
        sort: String?
    ): Flowable<Response<BaseResponse<TournamentResponse>>> {
        // Builds the query for the main tournament list. StringUtils.isNotEmpty returns false for
        // null, so each !! below runs only on a value already known to be non-null. highlight is
        // sent only when it is exactly 1; 0, 2 or -1 all leave it out.
        val params = hashMapOf<String, Any>()
        val headers = hashMapOf<String, Any>()
        if (limit != 0) params["limit"] = limit
        if (page != 0) params["page"] = page
        if (StringUtils.isNotEmpty(status)) params["status"] = status!!
        if (highlight == 1) params["highlight"] = highlight
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        if (StringUtils.isNotEmpty(order)) params["order"] = order!!
        if (StringUtils.isNotEmpty(sort)) params["sort"] = sort!!
        return esportService.getTournaments(params, headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Lists tournaments for one game, which is addressed by request.gameSlug passed as its own
     * argument. Accept-Language is taken from language only when that string is non-empty.
     */
    fun getTournamentsByGame(
        request: TournamentByGameFeedRequest,
        accessToken: String,
        language: String
    ): Flowable<Response<BaseResponse<TournamentResponse>>> {
        val headers = hashMapOf<String, Any>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        if (StringUtils.isNotEmpty(language)) headers["Accept-Language"] = language

        val queryMaps = hashMapOf<String, Any?>()
        if (request.limit != 0) queryMaps["limit"] = request.limit
        if (request.page != 0) queryMaps["page"] = request.page
        // Only UPCOMING, ONGOING and COMPLETED put their string form into the status query. Any
        // other value falls into the empty else branch, so no status filter is sent.
        when (val type = request.status) {
            TournamentType.UPCOMING -> queryMaps["status"] = type.string
            TournamentType.ONGOING -> queryMaps["status"] = type.string
            TournamentType.COMPLETED -> queryMaps["status"] = type.string
            else -> {}
        }

        return esportService.getTournamentCollectionByGame(headers, request.gameSlug, queryMaps)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Counts tournaments, always sending the "active" key. Kotlin's toString on a nullable Boolean
     * gives "true" for true, "false" for false and the text "null" for null.
     */
    fun getTournamentCount(
        accessToken: String,
        status: Boolean?
    ): Flowable<Response<BaseResponse<TournamentCountResponse>>> {
        val queryMaps = hashMapOf<String, String?>()
        queryMaps["active"] = status.toString()

        val headers = hashMapOf<String, String?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"

        return esportService.getTournamentCount(queryMaps, headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Fetches one tournament by slug. slug is passed on without any check, so a null or empty slug
     * reaches the service as it is.
     */
    fun getTournamentDetail(
        accessToken: String,
        slug: String?
    ): Flowable<Response<BaseResponse<EsportTournamentResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        return esportService.getTournamentDetail(headers, slug)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Same header handling as getTournamentDetail, but it calls getTournamentDetailMyTeam and
     * returns a TournamentDetailMyTeamResponse for the given slug.
     */
    fun getTournamentDetailMyTeam(
        accessToken: String,
        slug: String?
    ): Flowable<Response<BaseResponse<TournamentDetailMyTeamResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        return esportService.getTournamentDetailMyTeam(headers, slug)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Same header handling as getTournamentDetail, routed to getTournamentDetailWatch for the
     * given slug.
     */
    fun getTournamentDetailWatch(
        accessToken: String,
        slug: String?
    ): Flowable<Response<BaseResponse<TournamentDetailWatchResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        return esportService.getTournamentDetailWatch(headers, slug)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Pages through the participants of the tournament given by slug. Because a value of 0 is
     * dropped, page 0 sends no page key at all, while page 1 sends page=1.
     */
    fun getTournamentDetailParticipants(
        accessToken: String,
        slug: String?,
        limit: Int,
        page: Int
    ): Flowable<Response<BaseResponse<TournamentDetailParticipantResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        val queryMaps = hashMapOf<String, Any?>()
        if (limit != 0) queryMaps["limit"] = limit
        if (page != 0) queryMaps["page"] = page
        return esportService.getTournamentDetailParticipants(headers, slug, queryMaps)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Loads the tournament platform collection. It sends no query, only the Authorization and
     * Accept-Language entries, and each is dropped when its string is empty.
     */
    fun getTournamentPlatforms(
        accessToken: String,
        language: String
    ): Flowable<Response<BaseResponse<TournamentPlatformCollectionResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        if (StringUtils.isNotEmpty(language)) headers["Accept-Language"] = language
        return esportService.getTournamentPlatformCollection(headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Fetches the rules of the tournament given by slug, with only the optional Authorization
     * entry.
     */
    fun getTournamentRules(
        accessToken: String,
        slug: String?
    ): Flowable<Response<BaseResponse<EsportTournamentRulesResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"

        return esportService.getTournamentRules(headers, slug)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * queryMaps is always sent empty, so the only entry that can vary is Authorization.
     */
    fun getTournamentTeamMemberCount(
        accessToken: String
    ): Flowable<Response<BaseResponse<TournamentCountResponse>>> {
        val queryMaps = hashMapOf<String, String>()
        val headers = hashMapOf<String, String?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"

        return esportService.getTournamentTeamMemberCount(queryMaps, headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Writes limit and page straight into the caller's queryMaps rather than into a copy, so the
     * caller's map keeps them after the call. If the same map is reused with page 0, the earlier
     * value stays in it and is sent again. For example, a first call with page 2 followed by a
     * call with page 0 still sends page=2.
     */
    fun getTournamentsByQuery(
        queryMaps: MutableMap<String, Any?>,
        limit: Int,
        page: Int,
        accessToken: String
    ): Flowable<Response<BaseResponse<TournamentResponse>>> {
        if (limit != 0) queryMaps["limit"] = limit
        if (page != 0) queryMaps["page"] = page

        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"

        return esportService.getTournaments(queryMaps, headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * request.id is passed to the service as its own argument, apart from params. region, province
     * and games become query entries only when non-empty, and the value of request.games is stored
     * under the key "game".
     */
    fun getUserHistoryPoint(
        accessToken: String,
        request: MyBadgesHistoryPointRequest,
        limit: Int,
        page: Int
    ): Flowable<Response<BaseResponse<UserLeaderboardHistoryPointDetailResponse>>> {
        val params = hashMapOf<String, Any?>()
        val headers = hashMapOf<String, Any?>()
        if (limit != 0) params["limit"] = limit
        if (page != 0) params["page"] = page
        if (StringUtils.isNotEmpty(request.region)) params["region"] = request.region
        if (StringUtils.isNotEmpty(request.province)) params["province"] = request.province
        if (StringUtils.isNotEmpty(request.games)) params["game"] = request.games
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"

        return esportService.getUserHistoryPoint(request.id, params, headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Unlike the read calls, this does not check the token. The string "Bearer $accessToken" is
     * always passed, so an empty token yields "Bearer " with a trailing space. The timeout is 60
     * seconds.
     */
    fun publishTournament(
        accessToken: String,
        slug: String?
    ): Flowable<Response<BaseResponse<CreateTournamentResponse>>> {
        return esportService.publishTournament("Bearer $accessToken", slug)
            .subscribeOn(IoSchedulers.io())
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Sends the nullable basic-info request for the tournament at slug. It uses the same
     * unconditional Bearer string as publishTournament and a 120-second timeout.
     */
    fun saveBasicTournament(
        accessToken: String,
        slug: String?,
        request: CreateTournamentBasicRequest?
    ): Flowable<Response<BaseResponse<Any>>> {
        return esportService.saveBasic("Bearer $accessToken", slug, request)
            .subscribeOn(IoSchedulers.io())
            .timeout(120, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Same shape as saveBasicTournament, sending a CreateTournamentMechanismRequest to
     * saveMechanism.
     */
    fun saveTournamentMechanism(
        accessToken: String,
        slug: String?,
        request: CreateTournamentMechanismRequest?
    ): Flowable<Response<BaseResponse<Any>>> {
        return esportService.saveMechanism("Bearer $accessToken", slug, request)
            .subscribeOn(IoSchedulers.io())
            .timeout(120, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Carries no Authorization entry. The call takes only limit, page and a non-empty search as
     * query values.
     */
    fun searchLeaderboardRegions(
        search: String?,
        limit: Int,
        page: Int
    ): Flowable<Response<BaseResponse<RegionLeaderboardFilterResponse>>> {
        val params = hashMapOf<String, Any?>()
        if (limit != 0) params["limit"] = limit
        if (page != 0) params["page"] = page
        if (StringUtils.isNotEmpty(search)) params["search"] = search!!

        return esportService.searchLeaderboardRegions(params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Each of code, phoneNumber and email is added only when non-empty, so an empty email leaves
     * that key out entirely. No token is sent with this call.
     */
    fun ticketRedeem(
        code: String,
        phoneNumber: String,
        email: String
    ): Flowable<Response<BaseResponse<RedeemTicketCodeResponse>>> {
        val params = hashMapOf<String, String?>()
        if (StringUtils.isNotEmpty(code)) params["code"] = code
        if (StringUtils.isNotEmpty(phoneNumber)) params["phoneNumber"] = phoneNumber
        if (StringUtils.isNotEmpty(email)) params["email"] = email

        return esportService.ticketRedeem(params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Builds a multipart team registration. Text values go into fields under bracketed keys such
     * as participants[0][name]. The optional team logo and each participant's identity image go
     * into fileParts in the order they are met, logo first. token is handed to the service as it
     * is, with no Bearer prefix added here. The timeout of 300 seconds is the longest in this
     * class.
     */
    fun registerParticipants(
        slug: String?,
        token: String?,
        name: String?,
        logoTeamFile: File?,
        participantModels: List<ParticipantModel>
    ): Flowable<Response<BaseResponse<Any>>> {
        // A HashMap keeps no key order; the keys are sorted once all fields are in.
        val fields = HashMap<String, RequestBody>()
        val fileParts = mutableListOf<MultipartBody.Part>()

        fields["team[name]"] = RequestBodyUtils.createStringBody(name)

        logoTeamFile?.let {
            val part = RequestBodyUtils.createImagePart("team[logo]", it)
            fileParts.add(part)
        }

        // index is the position in participantModels, so the list order decides each participant's
        // number in the keys. For three models the keys run from participants[0] to
        // participants[2].
        participantModels.forEachIndexed { index, participantModel ->
            if (StringUtils.isNotEmpty(participantModel.credential)) {
                fields["participants[$index][credential]"] =
                    RequestBodyUtils.createStringBody(if (StringUtils.isNotEmpty(participantModel.credential)) participantModel.credential else "")
            }
            fields["participants[$index][name]"] =
                RequestBodyUtils.createStringBody(if (StringUtils.isNotEmpty(participantModel.name)) participantModel.name else "")
            fields["participants[$index][phone]"] =
                RequestBodyUtils.createStringBody(if (StringUtils.isNotEmpty(participantModel.phone)) participantModel.phone else "")
            fields["participants[$index][email]"] =
                RequestBodyUtils.createStringBody(if (StringUtils.isNotEmpty(participantModel.email)) participantModel.email else "")
            fields["participants[$index][ign]"] =
                RequestBodyUtils.createStringBody(if (StringUtils.isNotEmpty(participantModel.ign)) participantModel.ign else "")
            // districtId carries district.id when a district is set, and "" otherwise.
            fields["participants[$index][districtId]"] = RequestBodyUtils.createStringBody(
                if (participantModel.district != null) participantModel.district.id else ""
            )
            fields["participants[$index][userGameId]"] =
                RequestBodyUtils.createStringBody(if (StringUtils.isNotEmpty(participantModel.gameId)) participantModel.gameId else "")
            // The three role flags are sent as "1" or "0", not as true or false.
            fields["participants[$index][isSubstitute]"] =
                RequestBodyUtils.createStringBody(if (participantModel.isSubstitute) "1" else "0")
            fields["participants[$index][isCaptain]"] =
                RequestBodyUtils.createStringBody(if (participantModel.isCaptain) "1" else "0")
            fields["participants[$index][isCoach]"] =
                RequestBodyUtils.createStringBody(if (participantModel.isCoach) "1" else "0")
            // An identity part is added only for participants that have a file, so fileParts can
            // hold fewer image parts than there are participants.
            participantModel.identity?.let {
                val photo = RequestBodyUtils.createImagePart("participants[$index][identity]", it)
                fileParts.add(photo)
            }
        }
        // toSortedMap orders keys by String comparison, not by number. With 11 participants,
        // participants[10][...] sorts before participants[2][...]. All participants[...] keys also
        // come before team[name], because 'p' precedes 't'.
        val sortParams = fields.toSortedMap()

        return joinTournamentService.registerMemberJoinTournament(
            token,
            slug,
            sortParams,
            fileParts
        )
            .subscribeOn(IoSchedulers.io())
            .timeout(300, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Puts the Bearer entry, when the token is non-empty, into queryMaps, and the team name under
     * "name" into headers. Both go to checkTeamName with slug between them. name is always set,
     * even when empty.
     */
    fun checkTeamName(
        accessToken: String,
        slug: String?,
        teamName: String
    ): Flowable<Response<BaseResponse<CheckTeamNameResponse>>> {
        val queryMaps = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) queryMaps["Authorization"] = "Bearer $accessToken"

        val headers = hashMapOf<String, String?>()
        headers["name"] = teamName
        return esportService.checkTeamName(queryMaps, slug, headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Goes through joinTournamentService. The headers map always holds three entries: usernameDg
     * from participantModel.username, isCoach as "1" or "0", and tournament set to the same slug
     * that is also passed as the first argument. The Bearer string is built even for an empty
     * token.
     */
    fun checkUsernameDG(
        accessToken: String,
        slug: String,
        participantModel: ParticipantModel
    ): Flowable<Response<BaseResponse<CheckUsernameDGResponse>>> {
        val headers = hashMapOf<String, String>()
        headers["usernameDg"] = participantModel.username
        headers["isCoach"] = if (participantModel.isCoach) "1" else "0"
        headers["tournament"] = slug

        return joinTournamentService.checkUsernameDG(
            slug,
            "Bearer $accessToken",
            headers
        )
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Builds a plain map for the second step of the simplified flow. openRegistration,
     * knowParticipantName, startDate, endDate and isFree are added only when non-null, and the
     * other fields are put in without a check. The participant type goes under "participantType",
     * whereas createTournamentStepTwo uses "participantsType".
     */
    fun createSimplifiedTournamentStepTwo(
        accessToken: String,
        slug: String?,
        request: CreateTournamentStepTwoRequest
    ): Flowable<Response<BaseResponse<CreateTournamentResponse>>> {
        val params = HashMap<String, Any>()
        request.openRegistration?.let { params["isOpenRegistration"] = it }
        request.knowParticipantName?.let { params["isKnowParticipantName"] = it }
        request.startDate?.let { params["startDate"] = it }
        request.endDate?.let { params["endDate"] = it }
        params["participantType"] = request.participantsType
        params["maximumParticipants"] = request.maximumParticipants
        params["maximumTeamMembers"] = request.maximumTeamMembers
        params["maximumSubstituteMembers"] = request.maximumSubstituteMembers
        params["registrationOpen"] = request.registrationOpen
        params["registrationClosed"] = request.registrationClosed
        params["gameInfo"] = request.gameInfo
        params["bracketType"] = request.bracketType
        // These two booleans become "1" or "0" strings, while openRegistration,
        // knowParticipantName and isFree keep whatever value type the request holds.
        params["isIdentityRequired"] = if (request.isIdentityRequired) "1" else "0"
        params["isNeedDistrict"] = if (request.isNeedDistrict) "1" else "0"
        request.isFree?.let { params["isFree"] = it }
        // Prize keys are numbered by each prize's id, not by list position. Prizes with ids 3 and
        // 7 give prizes[3][id], prizes[3][value], prizes[7][id] and prizes[7][value]. Two prizes
        // with the same id share keys, so the later one overwrites the earlier. A null prizes list
        // adds nothing.
        request.prizes?.forEach {
            params["prizes[${it.id}][id]"] = it.id
            params["prizes[${it.id}][value]"] = it.prize
        }
        return esportService.createSimplifyTournamentStepTwo("Bearer $accessToken", slug, params)
            .subscribeOn(IoSchedulers.io())
            .timeout(120, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Step-one variant that also uploads logo and banner images. Each text field is checked only
     * for null, so an empty string is still sent as an empty part. createTournamentStepOne, by
     * contrast, drops empty strings as well.
     */
    fun createTournamentStepOneWithMedia(
        accessToken: String,
        request: CreateTournamentStepOneRequest
    ): Flowable<Response<BaseResponse<CreateTournamentResponse>>> {
        val params = HashMap<String, RequestBody>()

        request.name?.let { params["name"] = RequestBodyUtils.createStringBody(it) }
        request.url?.let { params["url"] = RequestBodyUtils.createStringBody(it) }
        request.regionId?.let { params["regionId"] = RequestBodyUtils.createStringBody(it) }
        request.startTime?.let { params["startTime"] = RequestBodyUtils.createStringBody(it) }
        request.gameId?.let { params["gameId"] = RequestBodyUtils.createStringBody(it) }
        request.platformId?.let { params["platformId"] = RequestBodyUtils.createStringBody(it) }
        request.gameInfo?.let { params["gameInfo"] = RequestBodyUtils.createStringBody(it) }
        request.participantType?.let {
            params["participantType"] = RequestBodyUtils.createStringBody(it)
        }
        request.maximumTeamMembers?.let {
            params["maximumTeamMembers"] = RequestBodyUtils.createStringBody(it)
        }
        request.maximumSubstituteMembers?.let {
            params["maximumSubstituteMembers"] = RequestBodyUtils.createStringBody(it)
        }
        request.bracketType?.let { params["bracketType"] = RequestBodyUtils.createStringBody(it) }
        request.maximumParticipants?.let {
            params["maximumParticipants"] = RequestBodyUtils.createStringBody(it)
        }

        // isAdvancedOption is always "0" in this variant, whatever the request holds.
        params["isAdvancedOption"] = RequestBodyUtils.createStringBody("0")

        request.tournamentType?.let {
            params["tournamentType"] = RequestBodyUtils.createStringBody(it)
        }
        // status, isIdentityRequired and isNeedDistrict are always sent, each as "1" or "0".
        params["status"] = RequestBodyUtils.createStringBody(if (request.status) "1" else "0")
        request.startDate?.let { params["startDate"] = RequestBodyUtils.createStringBody(it) }
        request.endDate?.let { params["endDate"] = RequestBodyUtils.createStringBody(it) }
        params["isIdentityRequired"] =
            RequestBodyUtils.createStringBody(if (request.isIdentityRequired) "1" else "0")
        params["isNeedDistrict"] =
            RequestBodyUtils.createStringBody(if (request.isNeedDistrict) "1" else "0")

        // Each image becomes a part only when its file is set. When the file is absent, null is
        // passed in that slot of createTournamentStepOne.
        val logo = request.logo?.let { RequestBodyUtils.createImagePart("logo", it) }
        val banner = request.banner?.let { RequestBodyUtils.createImagePart("banner", it) }
        val identity =
            request.creatorIdentity?.let { RequestBodyUtils.createImagePart("creatorIdentity", it) }
        return esportService.createTournamentStepOne(
            "Bearer $accessToken",
            params,
            logo,
            banner,
            identity
        )
            .subscribeOn(IoSchedulers.io())
            .timeout(120, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Step-one variant without logo or banner. String fields pass through StringUtils.isNotEmpty,
     * so both null and "" are left out, and isPublicTournament is always sent as "1" or "0". Only
     * creatorIdentity is attached as a file part, through the three-argument
     * createTournamentStepOne.
     */
    fun createTournamentStepOne(
        accessToken: String,
        request: CreateTournamentStepOneRequest
    ): Flowable<Response<BaseResponse<CreateTournamentResponse>>> {
        val params = HashMap<String, RequestBody>()
        if (StringUtils.isNotEmpty(request.name)) params["name"] =
            RequestBodyUtils.createStringBody(request.name)
        if (StringUtils.isNotEmpty(request.url)) params["url"] =
            RequestBodyUtils.createStringBody(request.url)
        if (StringUtils.isNotEmpty(request.gameId)) params["gameId"] =
            RequestBodyUtils.createStringBody(request.gameId)
        if (StringUtils.isNotEmpty(request.platformId)) params["platformId"] =
            RequestBodyUtils.createStringBody(request.platformId)
        if (StringUtils.isNotEmpty(request.tournamentType) && StringUtils.isNotEmpty(request.platformId)) params["platformId"] =
            RequestBodyUtils.createStringBody(request.platformId)
        params["isPublicTournament"] =
            RequestBodyUtils.createStringBody(if (request.isPublicTournament) "1" else "0")
        if (StringUtils.isNotEmpty(request.startDate)) params["startDate"] =
            RequestBodyUtils.createStringBody(request.startDate)
        if (StringUtils.isNotEmpty(request.endDate)) params["endDate"] =
            RequestBodyUtils.createStringBody(request.endDate)
        // tournamentType is checked only for null here, so an empty tournamentType is still sent
        // as an empty part.
        request.tournamentType?.let {
            params["tournamentType"] = RequestBodyUtils.createStringBody(it)
        }
        if (StringUtils.isNotEmpty(request.rules)) params["rules"] =
            RequestBodyUtils.createStringBody(request.rules)
        if (StringUtils.isNotEmpty(request.description)) params["description"] =
            RequestBodyUtils.createStringBody(request.description)

        val identity =
            request.creatorIdentity?.let { RequestBodyUtils.createImagePart("creatorIdentity", it) }
        return esportService.createTournamentStepOne("Bearer $accessToken", params, identity)
            .subscribeOn(IoSchedulers.io())
            .timeout(120, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Every field, prizes included, is added only when non-null. Values keep their own types in
     * the Any map instead of being turned into "1" or "0". Prize keys follow the same id-based
     * scheme as createSimplifiedTournamentStepTwo, with the same overwrite on duplicate ids.
     */
    fun createTournamentStepTwo(
        accessToken: String,
        slug: String?,
        request: CreateTournamentStepTwoRequest
    ): Flowable<Response<BaseResponse<CreateTournamentResponse>>> {
        val params = HashMap<String, Any>()
        request.openRegistration?.let { params["isOpenRegistration"] = it }
        request.tournamentType?.let { params["tournamentType"] = it }
        request.knowParticipantName?.let { params["isKnowParticipantName"] = it }
        request.registrationOpen?.let { params["registrationOpen"] = it }
        request.registrationClosed?.let { params["registrationClosed"] = it }
        request.participantsType?.let { params["participantsType"] = it }
        request.isPublicTournament?.let { params["isPublicTournament"] = it }
        request.isFree?.let { params["isFree"] = it }
        request.prizes?.forEach {
            params["prizes[${it.id}][id]"] = it.id
            params["prizes[${it.id}][value]"] = it.prize
        }
        return esportService.createTournamentStepTwo("Bearer $accessToken", slug, params)
            .subscribeOn(IoSchedulers.io())
            .timeout(120, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Passes the nullable request body straight through, with the unconditional Bearer string and
     * a 60-second timeout.
     */
    fun generateInvoice(
        accessToken: String,
        slug: String?,
        request: EsportGenerateInvoiceRequest?
    ): Flowable<Response<BaseResponse<EsportGenerateInvoiceResponse>>> {
        return esportService.generateInvoice("Bearer $accessToken", slug, request)
            .subscribeOn(IoSchedulers.io())
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Sends no token; the ticket is addressed only by slug and ticketNumber, and both may be null.
     */
    fun getCongratsTicket(
        slug: String?,
        ticketNumber: String?
    ): Flowable<Response<BaseResponse<RedeemInvoice>>> {
        return esportService.getCongratsTicket(slug, ticketNumber)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Takes the same request type as generateInvoice and returns the same response type, but has a
     * 30-second timeout.
     */
    fun getFreeTicket(
        accessToken: String,
        slug: String?,
        request: EsportGenerateInvoiceRequest?
    ): Flowable<Response<BaseResponse<EsportGenerateInvoiceResponse>>> {
        return esportService.getFreeTicket("Bearer $accessToken", slug, request)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * page, limit and offset are sent as strings here ("2" rather than 2), each only when
     * non-zero. name is sent only when non-empty, and locale goes into Accept-Language.
     */
    fun getTournamentGames(
        request: TournamentGameCollectionRequest,
        accessToken: String,
        locale: String?
    ): Flowable<Response<BaseResponse<EsportGamesResponse>>> {
        val queryMaps = hashMapOf<String, Any?>()
        val headers = hashMapOf<String, Any?>()

        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        if (StringUtils.isNotEmpty(locale)) headers["Accept-Language"] = locale
        if (StringUtils.isNotEmpty(request.name)) queryMaps["name"] = request.name
        if (request.page != 0) queryMaps["page"] = request.page.toString()
        if (request.limit != 0) queryMaps["limit"] = request.limit.toString()
        if (request.offset != 0) queryMaps["offset"] = request.offset.toString()

        return esportService.getGames(queryMaps, headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * name is always put in the map, even when empty. The one-argument getGames is used, so no
     * headers are passed at all.
     */
    fun searchGames(
        name: String,
        limit: Int,
        page: Int
    ): Flowable<Response<BaseResponse<EsportGamesResponse>>> {
        val params = hashMapOf<String, Any?>()
        params["name"] = name
        if (limit != 0) params["limit"] = limit
        if (page != 0) params["page"] = page
        return esportService.getGames(params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Pages the leaderboard game list, dropping a limit or page of 0, with the optional
     * Authorization entry.
     */
    fun getLeaderboardGames(
        accessToken: String,
        limit: Int,
        page: Int
    ): Flowable<Response<BaseResponse<EsportGamesResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"

        val queryMaps = hashMapOf<String, Any?>()
        if (limit != 0) queryMaps["limit"] = limit
        if (page != 0) queryMaps["page"] = page
        return esportService.getLeaderboardGameList(queryMaps, headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    fun getLeaderboardPoints(
        accessToken: String,
        limit: Int,
        page: Int,
        regionId: String?,
        provinceId: String?,
        game: String?
    ): Flowable<Response<BaseResponse<LeaderboardPointCollectionResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        val queryMaps = hashMapOf<String, Any?>()

        if (limit != 0) queryMaps["limit"] = limit
        if (page != 0) queryMaps["page"] = page
        // region and province exclude each other: a non-empty regionId wins, and provinceId is
        // then ignored. With regionId "12" and provinceId "34", only region=12 is sent. With
        // regionId "" and provinceId "34", province=34 is sent.
        if (StringUtils.isNotEmpty(regionId)) queryMaps["region"] = regionId!!
        else if (StringUtils.isNotEmpty(provinceId)) queryMaps["province"] = provinceId!!
        if (StringUtils.isNotEmpty(game)) queryMaps["game"] = game!!

        return esportService.getLeaderboardPointCollection(queryMaps, headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Sends no token, only limit and page, each dropped when it is 0.
     */
    fun getLeaderboardTopRegions(
        limit: Int,
        page: Int
    ): Flowable<Response<BaseResponse<RegionLeaderboardFilterResponse>>> {
        val params = hashMapOf<String, Any?>()
        if (limit != 0) params["limit"] = limit
        if (page != 0) params["page"] = page
        return esportService.getLeaderboardTopRegions(params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Fetches the leaderboard points for the token holder, with no query values.
     */
    fun getLeaderboardUserPoint(
        accessToken: String
    ): Flowable<Response<BaseResponse<LeaderboardPointResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"

        return esportService.getLeaderboardUserPoint(headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * include and status are always sent, even when empty; only page and limit are dropped at 0.
     */
    fun getMyJoinedTournaments(
        accessToken: String,
        includeInfo: String,
        page: Int,
        limit: Int,
        status: String
    ): Flowable<Response<BaseResponse<MyJoinedTournamentResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        val queryMaps = hashMapOf<String, Any?>()
        queryMaps["include"] = includeInfo
        queryMaps["status"] = status

        if (page != 0) queryMaps["page"] = page
        if (limit != 0) queryMaps["limit"] = limit

        return esportService.getMyJoinedTournament(headers, queryMaps)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Sends only the optional Authorization entry to getMyRankLeaderboard.
     */
    fun getMyRankLeaderboard(accessToken: String): Flowable<Response<BaseResponse<MyRankLeaderboardResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        return esportService.getMyRankLeaderboard(headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Uses the same region-over-province rule as getLeaderboardPoints but no paging. The result
     * type is the single RankLeaderboardResponse.RankLeaderboard.
     */
    fun getMyStickyLeaderboard(
        accessToken: String,
        regionId: String?,
        provinceId: String?,
        game: String?
    ): Flowable<Response<BaseResponse<RankLeaderboardResponse.RankLeaderboard>>> {
        val params = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(regionId)) params["region"] = regionId!!
        else if (StringUtils.isNotEmpty(provinceId)) params["province"] = provinceId!!
        if (StringUtils.isNotEmpty(game)) params["game"] = game!!

        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        return esportService.getMyStickyLeaderboard(params, headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Accept-Language is set here without a check, even to an empty string, unlike the methods
     * that test language first. The status check uses Kotlin's isNullOrEmpty, which leaves out
     * null and "" alike.
     */
    fun getMyTournaments(
        accessToken: String,
        language: String,
        includeInfo: String,
        page: Int,
        limit: Int,
        status: String?
    ): Flowable<Response<BaseResponse<MyTournamentResponse>>> {
        val headers = hashMapOf<String, Any?>()
        headers["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        val queryMaps = hashMapOf<String, Any?>()
        queryMaps["include"] = includeInfo
        if (!status.isNullOrEmpty()) queryMaps["status"] = status

        if (page != 0) queryMaps["page"] = page
        if (limit != 0) queryMaps["limit"] = limit

        return esportService.getMyTournament(headers, queryMaps)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Same filter rules as getLeaderboardPoints: a limit or page of 0 is dropped, region is
     * preferred over province, and game is added when non-empty.
     */
    fun getAllRankLeaderboard(
        limit: Int,
        page: Int,
        region: String?,
        province: String?,
        game: String?,
        accessToken: String
    ): Flowable<Response<BaseResponse<RankLeaderboardResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"

        val queryMaps = hashMapOf<String, Any?>()
        if (limit != 0) queryMaps["limit"] = limit
        if (page != 0) queryMaps["page"] = page
        if (StringUtils.isNotEmpty(region)) queryMaps["region"] = region!!
        else if (StringUtils.isNotEmpty(province)) queryMaps["province"] = province!!
        if (StringUtils.isNotEmpty(game)) queryMaps["game"] = game!!

        return esportService.getAllRankLeaderboard(queryMaps, headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * request.limit is tested with StringUtils.isNotEmpty, so it is a text value here, whereas
     * page is compared with 0. countryId goes under the key made by lowercasing "Country" with the
     * default locale. keyword is sent as name.
     */
    fun getRegionCollection(
        request: TournamentRegionCollectionRequest,
        accessToken: String,
        language: String
    ): Flowable<Response<BaseResponse<EsportRegionResponse>>> {
        val headers = hashMapOf<String, Any?>()
        val queryMaps = hashMapOf<String, Any?>()

        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        if (StringUtils.isNotEmpty(language)) headers["Accept-Language"] = language
        if (StringUtils.isNotEmpty(request.limit)) queryMaps["limit"] = request.limit
        if (request.page != 0) queryMaps["page"] = request.page
        if (StringUtils.isNotEmpty(request.countryId)) queryMaps["Country".lowercase(Locale.getDefault())] = request.countryId
        if (StringUtils.isNotEmpty(request.keyword)) queryMaps["name"] = request.keyword

        return esportService.getRegionCollection(headers, queryMaps)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Like getRegionCollection but without the country filter, and here limit is a number compared
     * with 0.
     */
    fun getRegionFindTeammates(
        request: FindTeammateLocationCollectionRequest,
        accessToken: String,
        language: String
    ): Flowable<Response<BaseResponse<EsportRegionResponse>>> {
        val headers = hashMapOf<String, Any?>()
        val queryMaps = hashMapOf<String, Any?>()

        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"
        if (StringUtils.isNotEmpty(language)) headers["Accept-Language"] = language
        if (request.limit != 0) queryMaps["limit"] = request.limit
        if (request.page != 0) queryMaps["page"] = request.page
        if (StringUtils.isNotEmpty(request.keyword)) queryMaps["name"] = request.keyword

        return esportService.getRegionFindTeammateCollection(headers, queryMaps)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * name is always put under both filter[name] and filter[country], even when empty. No token is
     * sent.
     */
    fun searchRegions(
        name: String,
        limit: Int,
        page: Int
    ): Flowable<Response<BaseResponse<EsportRegionResponse>>> {
        val params = hashMapOf<String, Any?>()
        params["filter[name]"] = name
        params["filter[country]"] = name
        if (limit != 0) params["limit"] = limit
        if (page != 0) params["page"] = page
        return esportService.getRegions(params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * key is checked only for null, so an empty key is still sent with an empty value.
     */
    fun getRegionDistricts(
        key: String?,
        limit: Int,
        page: Int
    ): Flowable<Response<BaseResponse<EsportRegionResponse>>> {
        val params = hashMapOf<String, Any?>()
        key?.let { params["key"] = it }
        if (limit != 0) params["limit"] = limit
        if (page != 0) params["page"] = page
        return esportService.getRegionsDistrict(params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Fetches the bracket of the tournament at slug, with the optional Authorization entry and a
     * 60-second timeout.
     */
    fun getTournamentBracket(
        accessToken: String,
        slug: String?
    ): Flowable<Response<BaseResponse<TournamentBracketResponse>>> {
        val headers = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(accessToken)) headers["Authorization"] = "Bearer $accessToken"

        return esportService.getTournamentBracket(headers, slug)
            .subscribeOn(IoSchedulers.io())
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }
}
