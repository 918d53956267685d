/*
 * Wraps each call of the injected ProfileService in an RxJava stream set up for the Android UI.
 * Every method first builds its request pieces: a "Bearer <token>" Authorization value, header
 * maps, query or form maps, or multipart parts. It then hands them to one service method and
 * applies the same chain: subscribe on the io scheduler, fail with a timeout after 30 seconds (60
 * for the two token calls), and deliver on the main thread. The only field is the service, so
 * calls need no set order. The profile-save methods differ mainly in which form fields they always
 * send and which they skip when empty.
 */
package app.auth3

import id.co.obrolia.constants.GameInfoFormType
import id.co.obrolia.data.remote.request.game_info.GameInfoAddRequest
import id.co.obrolia.data.remote.request.matchmaking.profile.FindTeammateProfileSaveRequest
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse
import id.co.obrolia.data.remote.response.garviria.CloudGamingGameplayResponse
import id.co.obrolia.data.remote.response.garviria.CloudGamingSubscriptionResponse
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.data.remote.response.game.check.CheckGameInfoRemoteResponse
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesRequest
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGenreRequest
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGenreResponse
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformRequest
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformResponse
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostSaveCollectiveRequest
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostSaveCollectiveResponse
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostTagsRequest
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostTagsResponse
import id.co.obrolia.data.remote.response.profile.ProfileRequest
import id.co.obrolia.data.remote.response.profile.ProfileResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.ProfileBadgeResponse
import id.co.obrolia.data.remote.response.referral.LeaderBoardResponse
import id.co.obrolia.data.remote.response.referral.MyReferralResponse
import id.co.obrolia.data.remote.response.referral.ReferralGenerateResponse
import id.co.obrolia.data.remote.response.register.CheckUsernameResponse
import id.co.obrolia.data.remote.response.reseller.register.ResellerCheckStatusRegistrationResponse
import id.co.obrolia.data.remote.response.reseller.register.ResellerRegistrationResponse
import id.co.obrolia.data.remote.service.profile.ProfileService
import io.reactivex.Flowable
import network.RequestBodyUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.apache.commons.lang3.StringUtils
import retrofit2.Response
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance is injected wherever this client is needed. It holds no mutable fields, so
 * nothing carries over from one caller's request to another's.
 */
@Singleton
class ProfileApiClient @Inject constructor(
    private val profileService: ProfileService
) {
    /**
     * The Authorization header travels in a map, and a null gameId is forwarded as is. The chain
     * order matters. subscribeOn keeps the network call off the main thread. timeout turns a stall
     * longer than 30 seconds into a TimeoutException. observeOn then delivers both results and
     * that error on the main thread, so subscribers may update views. Because the element type is
     * retrofit2.Response, callers check isSuccessful and the body themselves.
     */
    fun removeMyGames(gameId: String?, accessToken: String): Flowable<Response<BaseResponse<Any>>> {
        val headers: MutableMap<String, String?> = HashMap()
        headers["Authorization"] = "Bearer $accessToken"
        return profileService.removeMyGames(gameId, headers)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * The token is passed as a ready-made bearer string rather than a header map, and the second
     * argument is a fixed literal. Every layer of the return type is nullable, so subscribers must
     * null-check the Response, its body and the data inside.
     */
    fun requestReseller(accessToken: String): Flowable<Response<BaseResponse<ResellerRegistrationResponse?>?>?> {
        return profileService.requestReseller("Bearer $accessToken", "")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Sets Content-Type to application/json alongside the bearer header. The request may be null
     * and is forwarded unchanged, leaving its serialization to the service.
     */
    fun savePreferenceCollective(
        accessToken: String,
        request: PreferredPostSaveCollectiveRequest?
    ): Flowable<Response<BaseResponse<PreferredPostSaveCollectiveResponse>>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $accessToken"
        headers["Content-Type"] = "application/json"

        return profileService.savePreferenceCollective(headers, request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same two-header map as savePreferenceCollective; the typed request object is
     * serialized by the service.
     */
    fun savePreferenceGames(
        accessToken: String,
        request: PreferredPostGamesRequest?
    ): Flowable<Response<BaseResponse<PreferredPostGamesResponse>>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $accessToken"
        headers["Content-Type"] = "application/json"

        return profileService.savePreferenceGames(headers, request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Builds the body by hand instead of from a request class. It is a one-entry map, so for
     * preferredGames = "fps,moba" the body holds only the key games_preference with the value
     * "fps,moba". It reuses the savePreferenceGames service method, so the response type matches
     * savePreferenceGames above.
     */
    fun savePreferenceGamesText(
        accessToken: String,
        preferredGames: String
    ): Flowable<Response<BaseResponse<PreferredPostGamesResponse>>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $accessToken"
        headers["Content-Type"] = "application/json"
        val requestBody = HashMap<String, String>()
        requestBody["games_preference"] = preferredGames
        return profileService.savePreferenceGames(headers, requestBody)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Same header pair and pass-through pattern as the other preference saves, for genres.
     */
    fun savePreferenceGenre(
        accessToken: String,
        request: PreferredPostGenreRequest?
    ): Flowable<Response<BaseResponse<PreferredPostGenreResponse>>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $accessToken"
        headers["Content-Type"] = "application/json"

        return profileService.savePreferenceGenre(headers, request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Same header pair and pass-through pattern, for platforms.
     */
    fun savePreferencePlatform(
        accessToken: String,
        request: PreferredPostPlatformRequest?
    ): Flowable<Response<BaseResponse<PreferredPostPlatformResponse>>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $accessToken"
        headers["Content-Type"] = "application/json"

        return profileService.savePreferencePlatform(headers, request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Same header pair and pass-through pattern, for tags.
     */
    fun savePreferenceTags(
        accessToken: String,
        request: PreferredPostTagsRequest?
    ): Flowable<Response<BaseResponse<PreferredPostTagsResponse>>> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $accessToken"
        headers["Content-Type"] = "application/json"

        return profileService.savePreferenceTags(headers, request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Sends the full profile as a multipart request. Country, postalcode, city, progress and
     * aboutMe are always included, whatever their content. fullName, userName, email and
     * phoneNumber are included only when non-empty. Each picture becomes a file part only when its
     * File is non-null. This method, saveProfilePartial and saveProfileLocalized all post through
     * the same saveProfile service method.
     */
    fun saveProfileWithPictures(
        accessToken: String, profileRequest: ProfileRequest,
        profilePicture: File?, coverPicture: File?
    ): Flowable<Response<BaseResponse<ProfileResponse?>?>?> {
        // Typed as Any because the service takes a general header map; only Authorization is put
        // in it here.
        val headers: MutableMap<String, Any> = HashMap()

        headers["Authorization"] = "Bearer $accessToken"

        // A null picture yields a null part, so the service receives null and no file part is
        // built for that image.
        val profilePart =
            profilePicture?.let { RequestBodyUtils.createImagePart("profilePicture", it) }
        val coverPart =
            coverPicture?.let { RequestBodyUtils.createImagePart("coverPicture", it) }

        val params: MutableMap<String, RequestBody?> = HashMap()

        // These five entries are added unconditionally, unlike in saveProfilePartial. The form key
        // is the lowercase "postalcode", not the property name, so renaming it changes what the
        // server receives.
        val countryBody = RequestBodyUtils.createStringBody(profileRequest.country)
        params["country"] = countryBody

        val postalCodeBody = RequestBodyUtils.createStringBody(profileRequest.postalCode)
        params["postalcode"] = postalCodeBody

        val cityBody = RequestBodyUtils.createStringBody(profileRequest.city)
        params["city"] = cityBody

        val progress = RequestBodyUtils.createFloatBody(profileRequest.progress)
        params["progress"] = progress

        val aboutMe = RequestBodyUtils.createStringBody(profileRequest.aboutMe)
        params["aboutMe"] = aboutMe
        // StringUtils.isNotEmpty is false for null and for "". A value made only of spaces, such
        // as " ", still counts as non-empty and is sent.
        if (StringUtils.isNotEmpty(profileRequest.fullName)) {
            val fullNameBody = RequestBodyUtils.createStringBody(profileRequest.fullName)
            params["fullName"] = fullNameBody
        }

        if (StringUtils.isNotEmpty(profileRequest.userName)) {
            val userNameBody = RequestBodyUtils.createStringBody(profileRequest.userName)
            params["userName"] = userNameBody
        }

        if (StringUtils.isNotEmpty(profileRequest.email)) {
            val emailBody = RequestBodyUtils.createStringBody(profileRequest.email)
            params["email"] = emailBody
        }

        if (StringUtils.isNotEmpty(profileRequest.phoneNumber)) {
            val phoneNumberBody = RequestBodyUtils.createStringBody(profileRequest.phoneNumber)
            params["phoneNumber"] = phoneNumberBody
        }

        // Picture parts go as separate arguments from the text parts, so a request with both files
        // null carries only the params map.
        return profileService.saveProfile(headers, params, profilePart, coverPart)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Fills a map with Any keys and passes it after the bearer string. regionId and birthDate are
     * added only when isNotEmpty holds. showOnMatchMaking is always added, even when it is null.
     */
    fun saveFindTeammateProfile(
        accessToken: String,
        request: FindTeammateProfileSaveRequest
    ): Flowable<Response<BaseResponse<ProfileResponse>>> {
        val headers: MutableMap<Any, Any?> = HashMap()

        if (StringUtils.isNotEmpty(request.regionId)) {
            headers["regionId"] = request.regionId
        }

        if (StringUtils.isNotEmpty(request.birthDate)) {
            headers["birthDate"] = request.birthDate
        }

        // The day and hour preferences are put into the map as their own objects, not converted to
        // strings, so the service's converter decides how they are encoded. Empty ones are left
        // out entirely.
        if (request.preferenceTimePlayDay.isNotEmpty()) {
            headers["preferenceTimePlayDay"] = request.preferenceTimePlayDay
        }

        if (request.preferenceTimePlayHour.isNotEmpty()) {
            headers["preferenceTimePlayHour"] = request.preferenceTimePlayHour
        }

        // Unconditional here, whereas editFindTeammateProfile drops a null flag.
        headers["showOnMatchMaking"] = request.showOnMatchMaking

        return profileService.saveProfileFindTeammate("Bearer $accessToken", headers)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Every text field is optional here: only non-empty values become parts. A request with just
     * city set and everything else empty sends a params map with the single key "city". Pictures
     * follow the same null-means-no-part rule as saveProfileWithPictures.
     */
    fun saveProfilePartial(
        accessToken: String,
        profileRequest: ProfileRequest,
        profilePicture: File?,
        coverPicture: File?
    ): Flowable<Response<BaseResponse<ProfileResponse>>> {
        val headers: MutableMap<String, Any> = HashMap()

        headers["Authorization"] = "Bearer $accessToken"

        val profilePart =
            profilePicture?.let { RequestBodyUtils.createImagePart("profilePicture", it) }
        val coverPart =
            coverPicture?.let { RequestBodyUtils.createImagePart("coverPicture", it) }

        val params: MutableMap<String, RequestBody?> = HashMap()

        if (StringUtils.isNotEmpty(profileRequest.country)) {
            val countryBody = RequestBodyUtils.createStringBody(profileRequest.country)
            params["country"] = countryBody
        }
        if (StringUtils.isNotEmpty(profileRequest.postalCode)) {
            val postalCodeBody = RequestBodyUtils.createStringBody(profileRequest.postalCode)
            params["postalcode"] = postalCodeBody
        }
        if (StringUtils.isNotEmpty(profileRequest.city)) {
            val cityBody = RequestBodyUtils.createStringBody(profileRequest.city)
            params["city"] = cityBody
        }
        // progress is sent only when greater than zero. A progress of 0.5 becomes a "progress"
        // part, while 0.0 or any negative value is omitted, so this method cannot send a progress
        // of zero.
        if (profileRequest.progress > 0) {
            val progress = RequestBodyUtils.createFloatBody(profileRequest.progress)
            params["progress"] = progress
        }
        if (StringUtils.isNotEmpty(profileRequest.aboutMe)) {
            val aboutMe = RequestBodyUtils.createStringBody(profileRequest.aboutMe)
            params["aboutMe"] = aboutMe
        }
        if (StringUtils.isNotEmpty(profileRequest.fullName)) {
            val fullNameBody = RequestBodyUtils.createStringBody(profileRequest.fullName)
            params["fullName"] = fullNameBody
        }
        if (StringUtils.isNotEmpty(profileRequest.userName)) {
            val userNameBody = RequestBodyUtils.createStringBody(profileRequest.userName)
            params["userName"] = userNameBody
        }
        if (StringUtils.isNotEmpty(profileRequest.email)) {
            val emailBody = RequestBodyUtils.createStringBody(profileRequest.email)
            params["email"] = emailBody
        }
        if (StringUtils.isNotEmpty(profileRequest.phoneNumber)) {
            val phoneNumberBody = RequestBodyUtils.createStringBody(profileRequest.phoneNumber)
            params["phoneNumber"] = phoneNumberBody
        }

        return profileService.saveProfile(headers, params, profilePart, coverPart)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * A null userId is forwarded unchanged. The wildcard body type gives subscribers no typed
     * payload, so only the status and envelope are useful.
     */
    fun trackUserLogin(
        accessToken: String,
        userId: String?
    ): Flowable<Response<BaseResponse<*>>> {
        return profileService.trackUserLogin("Bearer $accessToken", userId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Builds a multipart request from the form entries. The map named headers holds text parts,
     * starting with "gamesId". files holds image parts, and headers2 holds only the Authorization
     * header. Each entry's position i becomes part of its form keys, so the order of
     * request.values decides the indices the server sees.
     */
    fun addMyGame(
        accessToken: String,
        request: GameInfoAddRequest
    ): Flowable<Response<BaseResponse<GameInfoResponse.GameInfo>>> {
        val headers = HashMap<String, RequestBody?>()
        val files: MutableList<MultipartBody.Part> = ArrayList()
        val headers2 = HashMap<String, String>()

        headers2["Authorization"] = "Bearer $accessToken"

        val gameId = RequestBodyUtils.createStringBody(request.gameId)
        headers["gamesId"] = gameId

        // Trace with two entries, the first text and the second MULTIPLE_IMAGE. The text map gets
        // "detailGameInfo[formConfig][0][code]", "detailGameInfo[formConfig][0][value]" and
        // "detailGameInfo[formConfig][1][code]". files gets one part named
        // "detailGameInfo[formConfig][1][value]".
        for (i in request.values.indices) {
            headers["detailGameInfo[formConfig][$i][code]"] =
                RequestBodyUtils.createStringBody(request.values[i].code)
            // Every MULTIPLE_IMAGE entry is sent as a file part built from the entry's file. The
            // text value is never used for such entries here, unlike in editMyGame.
            if (request.values[i].valueType == GameInfoFormType.MULTIPLE_IMAGE) {
                val part = RequestBodyUtils.createImagePart(
                    "detailGameInfo[formConfig][$i][value]",
                    request.values[i].file
                )
                files.add(part)
            } else {
                headers["detailGameInfo[formConfig][$i][value]"] =
                    RequestBodyUtils.createStringBody(request.values[i].value)
            }
        }

        // The argument order is fixed: auth headers, then text parts, then file parts.
        return profileService.addMyGames(headers2, headers, files)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * The game id travels in a separate params map rather than in the headers.
     */
    fun getGameInfoStatus(
        accessToken: String,
        gameId: String
    ): Flowable<Response<BaseResponse<CheckGameInfoRemoteResponse>>> {
        val headers: MutableMap<String, String?> = HashMap()
        val params: MutableMap<String, Any> = HashMap()

        headers["Authorization"] = "Bearer $accessToken"
        params["gameId"] = gameId
        return profileService.getGameInfoStatus(headers, params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Passes only the bearer string; the response layers are all nullable, as in requestReseller.
     */
    fun checkResellerStatus(accessToken: String): Flowable<Response<BaseResponse<ResellerCheckStatusRegistrationResponse?>?>?> {
        return profileService.checkStatus("Bearer $accessToken")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Sends no Authorization, so it needs no token. The Content-Type literal is passed as its own
     * argument and the name goes in a one-entry map under "userName".
     */
    fun checkUsername(username: String): Flowable<Response<BaseResponse<CheckUsernameResponse>>> {
        val params: MutableMap<String, String> = HashMap()
        params["userName"] = username

        return profileService.checkUsername("application/json", params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Differs from addMyGame in three ways. It adds a "_method" text part whose value is "PUT". It
     * sends no "gamesId" part and passes request.id to the service as a separate argument. An
     * image entry without a new file falls back to sending its text value.
     */
    fun editMyGame(
        accessToken: String,
        request: GameInfoAddRequest
    ): Flowable<Response<BaseResponse<GameInfoResponse.GameInfo>>> {
        val headers = HashMap<String, RequestBody?>()
        val files: MutableList<MultipartBody.Part> = ArrayList()
        val headers2 = HashMap<String, String>()

        headers2["Authorization"] = "Bearer $accessToken"

        // Added before the loop; its key cannot collide with the detailGameInfo keys the loop
        // writes.
        headers["_method"] = RequestBodyUtils.createStringBody("PUT")

        for (i in request.values.indices) {
            headers["detailGameInfo[formConfig][$i][code]"] =
                RequestBodyUtils.createStringBody(request.values[i].code)
            if (request.values[i].valueType == GameInfoFormType.MULTIPLE_IMAGE) {
                // Suppose entry 1 is MULTIPLE_IMAGE with a null file and a stored value string.
                // Then "detailGameInfo[formConfig][1][value]" goes out as a text part instead of a
                // file part, and files stays empty for that index.
                if (request.values[i].file != null) {
                    val part = RequestBodyUtils.createImagePart(
                        "detailGameInfo[formConfig][$i][value]",
                        request.values[i].file
                    )
                    files.add(part)
                } else {
                    headers["detailGameInfo[formConfig][$i][value]"] =
                        RequestBodyUtils.createStringBody(request.values[i].value)
                }
            } else {
                headers["detailGameInfo[formConfig][$i][value]"] =
                    RequestBodyUtils.createStringBody(request.values[i].value)
            }
        }

        return profileService.editMyGames(request.id, headers2, headers, files)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Like saveFindTeammateProfile, but it also sends regionName when non-empty. It adds
     * showOnMatchMaking only when non-null, so a null flag is simply not sent.
     */
    fun editFindTeammateProfile(
        accessToken: String,
        request: FindTeammateProfileSaveRequest
    ): Flowable<Response<BaseResponse<ProfileResponse>>> {
        val headers: MutableMap<Any, Any?> = HashMap()

        if (StringUtils.isNotEmpty(request.regionId)) {
            headers["regionId"] = request.regionId
        }

        if (StringUtils.isNotEmpty(request.regionName)) {
            headers["regionName"] = request.regionName
        }

        if (StringUtils.isNotEmpty(request.birthDate)) {
            headers["birthDate"] = request.birthDate
        }

        if (request.preferenceTimePlayDay.isNotEmpty()) {
            headers["preferenceTimePlayDay"] = request.preferenceTimePlayDay
        }

        if (request.preferenceTimePlayHour.isNotEmpty()) {
            headers["preferenceTimePlayHour"] = request.preferenceTimePlayHour
        }

        if (request.showOnMatchMaking != null) {
            headers["showOnMatchMaking"] = request.showOnMatchMaking
        }

        return profileService.editProfileFindTeammate("Bearer $accessToken", headers)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Passes only the bearer string; the request carries no other input.
     */
    fun generateReferralCode(accessToken: String): Flowable<Response<BaseResponse<ReferralGenerateResponse>>> {
        return profileService.generateReferralCode("Bearer $accessToken")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Exchanges a code for session tokens with no Authorization header. Its timeout is 60 seconds,
     * twice that of the other calls.
     */
    fun fetchAccessToken(code: String): Flowable<Response<BaseResponse<SessionTokenResponse>>> {
        val params: MutableMap<String, String> = HashMap()
        params["code"] = code

        return profileService.getAccessToken(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(60L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Sends no Authorization header. include and show are added only when non-empty.
     * withAdminBadge is always sent as the string "false", not a boolean, so the query reads
     * withAdminBadge=false.
     */
    fun fetchBadgesList(
        userId: String?,
        include: String,
        show: String?,
    ): Flowable<Response<BaseResponse<ProfileBadgeResponse>>> {
        val params: MutableMap<String, Any> = HashMap()
        if (StringUtils.isNotEmpty(include)) {
            params["include"] = include
        }
        params["withAdminBadge"] = "false"
        if (StringUtils.isNotEmpty(show)) {
            // The !! cannot throw: isNotEmpty returned true, which it never does for null.
            params["show"] = show!!
        }

        return profileService.getBadgesList(userId, params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Authorization is added only for a non-empty token. An empty token therefore produces a
     * request with no Authorization header rather than "Bearer " with nothing after it. The second
     * service argument is a fixed literal, and webview is always sent as the string "false".
     */
    fun fetchCloudGamingGameplay(
        accessToken: String,
        gameId: String?
    ): Flowable<Response<BaseResponse<CloudGamingGameplayResponse>>> {
        val headers: MutableMap<String, String?> = HashMap()
        val params: MutableMap<String, String?> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer $accessToken"
        }

        params["webview"] = "false"

        return profileService.getCloudGamingGameplay(gameId, "gameqoo", headers, params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same optional-Authorization rule as fetchCloudGamingGameplay. A null friendId is
     * forwarded unchanged.
     */
    fun fetchFriendUserBadge(
        accessToken: String,
        friendId: String?
    ): Flowable<Response<BaseResponse<ProfileBadgeResponse>>> {
        val headers: MutableMap<String, String?> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer $accessToken"
        }
        return profileService.getFriendUserBadge(friendId, headers)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Calls a separate service method that takes no headers at all, rather than calling
     * fetchFriendUserBadge with an empty token.
     */
    fun fetchFriendUserBadgeNonLogin(friendId: String?): Flowable<Response<BaseResponse<ProfileBadgeResponse>>> {
        return profileService.getFriendUserBadgeNonLogin(friendId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Zero means "not given" for both paging values. limit = 10 with page = 0 sends only limit=10,
     * leaving the page to the server's default. Authorization follows the non-empty-token rule.
     */
    fun fetchFriendGameInfo(
        accessToken: String,
        friendId: String?,
        limit: Int,
        page: Int,
    ): Flowable<Response<BaseResponse<GameInfoResponse>>> {
        val headers: MutableMap<String, String?> = HashMap()
        val params: MutableMap<String, Any> = HashMap()
        if (limit != 0) {
            params["limit"] = limit
        }
        if (page != 0) {
            params["page"] = page
        }
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer $accessToken"
        }
        return profileService.getFriendGameInfo(friendId, params, headers)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Applies the same zero-means-omit paging rule as fetchFriendGameInfo and sends no headers.
     */
    fun fetchFriendGameInfoNonLogin(
        friendId: String?,
        limit: Int,
        page: Int
    ): Flowable<Response<BaseResponse<GameInfoResponse>>> {
        val params: MutableMap<String, Any> = HashMap()
        if (limit != 0) {
            params["limit"] = limit
        }
        if (page != 0) {
            params["page"] = page
        }

        return profileService.getFriendGameInfoNonLogin(friendId, params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Also sets Content-Type to application/json on this read call. Paging and Authorization
     * follow the same rules as fetchFriendGameInfo.
     */
    fun fetchMyGamesList(
        accessToken: String,
        limit: Int,
        page: Int
    ): Flowable<Response<BaseResponse<GameInfoResponse>>> {
        val headers: MutableMap<String, String?> = HashMap()
        val params: MutableMap<String, Any> = HashMap()
        if (limit != 0) {
            params["limit"] = limit
        }
        if (page != 0) {
            params["page"] = page
        }
        headers["Content-Type"] = "application/json"
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer $accessToken"
        }
        return profileService.getMyGamesList(params, headers)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Reads the saved game preferences with the same response type that savePreferenceGames
     * returns.
     */
    fun fetchPreferenceGames(accessToken: String): Flowable<Response<BaseResponse<PreferredPostGamesResponse>>> {
        return profileService.getPreferenceGames("Bearer $accessToken")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Reads saved genres; the response type matches savePreferenceGenre.
     */
    fun fetchPreferenceGenre(accessToken: String): Flowable<Response<BaseResponse<PreferredPostGenreResponse>>> {
        return profileService.getPreferenceGenre("Bearer $accessToken")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Reads saved platforms; the response type matches savePreferencePlatform.
     */
    fun fetchPreferencePlatform(accessToken: String): Flowable<Response<BaseResponse<PreferredPostPlatformResponse>>> {
        return profileService.getPreferencePlatform("Bearer $accessToken")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Reads saved tags; the response type matches savePreferenceTags.
     */
    fun fetchPreferenceTags(accessToken: String): Flowable<Response<BaseResponse<PreferredPostTagsResponse>>> {
        return profileService.getPreferenceTags("Bearer $accessToken")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * The bearer string is built unconditionally here, unlike in the methods that check the token
     * first.
     */
    fun fetchProfile(accessToken: String): Flowable<Response<BaseResponse<ProfileResponse>>> {
        return profileService.getProfile("Bearer $accessToken")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * The token may be null. Both null and "" leave the header map empty, so the request goes out
     * without Authorization. The !! is reached only after isNotEmpty has ruled out null.
     */
    fun fetchOwnProfileBadges(accessToken: String?): Flowable<Response<BaseResponse<ProfileBadgeResponse>>> {
        val headers: MutableMap<String, String?> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer ${accessToken!!}"
        }
        return profileService.getProfileBadges(headers)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Authorization is added only for a non-empty token. The first service argument is the same
     * fixed literal used by fetchCloudGamingGameplay.
     */
    fun fetchCloudGamingSubscription(
        accessToken: String
    ): Flowable<Response<BaseResponse<CloudGamingSubscriptionResponse>>> {
        val headers: MutableMap<String, String?> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer $accessToken"
        }
        return profileService.getUserCloudGamingSubscription("gameqoo", headers)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Both the list and its elements may be null, so each item needs a null check.
     */
    fun fetchLeaderBoard(accessToken: String): Flowable<Response<BaseResponse<List<LeaderBoardResponse?>?>?>?> {
        return profileService.leaderBoard("Bearer $accessToken")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Same nullable-list shape as fetchLeaderBoard, for the user's own referrals.
     */
    fun fetchMyReferrals(accessToken: String): Flowable<Response<BaseResponse<List<MyReferralResponse?>?>?>?> {
        return profileService.myReferral("Bearer $accessToken")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Sends the refresh token in a one-entry map under "refreshToken", with no Authorization
     * header. Like fetchAccessToken it allows 60 seconds.
     */
    fun refreshSessionToken(refreshToken: String): Flowable<Response<BaseResponse<SessionTokenResponse>>> {
        val params: MutableMap<String, String> = HashMap()
        params["refreshToken"] = refreshToken

        return profileService.refreshToken(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(60L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Saves the profile with an Accept-Language header set from language, next to Authorization.
     * Country, postalcode and city are always sent. The four identity fields are sent only when
     * non-empty. Progress and aboutMe are never included.
     */
    fun saveProfileLocalized(
        accessToken: String,
        language: String,
        profileRequest: ProfileRequest
    ): Flowable<Response<BaseResponse<ProfileResponse?>?>?> {

        val headers: MutableMap<String, Any> = HashMap()

        headers["Accept-Language"] = language
        headers["Authorization"] = "Bearer $accessToken"

        val params: MutableMap<String, RequestBody?> = HashMap()

        val countryBody = RequestBodyUtils.createStringBody(profileRequest.country)
        params["country"] = countryBody

        val postalCodeBody = RequestBodyUtils.createStringBody(profileRequest.postalCode)
        params["postalcode"] = postalCodeBody

        val cityBody = RequestBodyUtils.createStringBody(profileRequest.city)
        params["city"] = cityBody

        if (StringUtils.isNotEmpty(profileRequest.fullName)) {
            val fullNameBody = RequestBodyUtils.createStringBody(profileRequest.fullName)
            params["fullName"] = fullNameBody
        }

        if (StringUtils.isNotEmpty(profileRequest.userName)) {
            val userNameBody = RequestBodyUtils.createStringBody(profileRequest.userName)
            params["userName"] = userNameBody
        }

        if (StringUtils.isNotEmpty(profileRequest.email)) {
            val emailBody = RequestBodyUtils.createStringBody(profileRequest.email)
            params["email"] = emailBody
        }

        if (StringUtils.isNotEmpty(profileRequest.phoneNumber)) {
            val phoneNumberBody = RequestBodyUtils.createStringBody(profileRequest.phoneNumber)
            params["phoneNumber"] = phoneNumberBody
        }

        // Both picture arguments are null, so this call never uploads or replaces images through
        // the shared saveProfile method.
        return profileService.saveProfile(
            headers, params, null, null
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
