/*
 * Wraps the app's remote calls for game info, profiles, badges, username checks, session tokens,
 * preferred games and cloud gaming as RxJava subscriptions, and reports every outcome through the
 * one callback given at construction. Most public methods follow the same path. They read the
 * current access token where the endpoint takes one and start the call on apiService. They emit a
 * loading state on subscribe and route the Retrofit Response or the thrown Throwable to a private
 * handler. Finally they give the Disposable to presenter.applyDisposable. Handlers wrap results
 * through the caller's data object's mapFromResponse and pick onSuccess, onFailure (a response
 * arrived but was not usable) or onClientFailure (the call threw). Loading is cleared either by
 * doFinally or, where a pipeline has none, by its handlers, so the two must be kept in step when
 * either side changes.
 */
package app.interactor2

import android.graphics.Bitmap

import app.auth3.ContextHolder
import app.auth3.ProfileApiClient
import app.preference.AppPreference
import app.preference.Auth0Preference

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.request.base.CollectionRequest
import id.co.obrolia.data.remote.request.game_info.GameInfoAddRequest
import id.co.obrolia.data.remote.request.matchmaking.profile.FindTeammateProfileSaveRequest
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse
import id.co.obrolia.data.remote.response.garviria.CloudGamingGameplayResponse
import id.co.obrolia.data.remote.response.garviria.CloudGamingSubscriptionResponse
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.data.remote.response.game.check.CheckGameInfoRemoteResponse
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse
import id.co.obrolia.data.remote.response.profile.ProfileRequest
import id.co.obrolia.data.remote.response.profile.ProfileResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.ProfileBadgeResponse
import id.co.obrolia.data.remote.response.register.CheckUsernameResponse
import id.co.obrolia.model.BaseData
import id.co.obrolia.model.check_username.CheckUsernameData
import id.co.obrolia.model.garviria.CloudGamingGameplayData
import id.co.obrolia.model.garviria.CloudGamingSubscriptionData
import id.co.obrolia.model.game_info.GameInfoData
import id.co.obrolia.model.game_info.GameInfoListData
import id.co.obrolia.model.game_info.add.GameInfoAddStatusData
import id.co.obrolia.model.game_info.status.GameInfoStatusData
import id.co.obrolia.model.preferred_post_game.PreferredPostGameListData
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.model.profile.SaveProfileData
import id.co.obrolia.model.profile_badge.UserBadgeListData
import id.co.obrolia.model.session_token.SessionTokenData

import id.zelory.compressor.Compressor
import java.io.File

import retrofit2.Response

/**
 * The presenter supplies subscription handling, paging values and error-body parsing. The callback
 * receives every loading state and result this class produces. Both are copied into private vars
 * below and read by the handlers through the interactor argument.
 */
class GameRemoteInteractor(
    presenter: BasePresenter,
    callback: BookmarkCallback
) {
    /**
     * Used in three ways: every pipeline's Disposable is passed to applyDisposable, getPageLimit
     * and getPage feed the paged game-info requests, and getStatusMessage parses error bodies for
     * the failure messages.
     */
    private var presenter = presenter
    /**
     * Results of all requests arrive at this single listener, each wrapped in the data object the
     * caller passed in, so concurrent requests are told apart only by that object.
     */
    private var callback:BookmarkCallback = callback

    /**
     * These dependencies come from the application component while the interactor is being
     * constructed, so that component must already be available before any instance is created.
     */
    private val apiService: ProfileApiClient = AppApplication.getAppComponent().getProfileApiClient()
    private val contextProvider: ContextHolder = AppApplication.getAppComponent().getContextHolder()
    /**
     * accessToken is read from this preference each time a request is built rather than cached
     * here, so a token changed between calls is picked up by the next request.
     */
    private val auth0Preference: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private val sessionStore: AppPreference = AppApplication.getAppComponent().getAppPreference()


    /**
     * Authenticated badge fetch for the user with the given id. Loading goes true on subscribe. On
     * a response, handleUserBadgesResponse clears it before reporting, and doFinally clears it
     * once more after the result has been delivered. Nothing in this class keeps or disposes the
     * Disposable; the presenter receives it.
     */
    fun fetchUserBadges(id: String, userBadgeListData: UserBadgeListData) {
        presenter.applyDisposable(
            apiService.fetchFriendUserBadge(
                auth0Preference.accessToken,
                id
            )
                .doOnSubscribe { showBadgeLoading(this, userBadgeListData) }
                .doFinally { hideBadgeLoading(this, userBadgeListData) }
                .subscribe(
                    { response -> handleUserBadgesResponse(this, userBadgeListData, response) },
                    { e -> handleUserBadgesError(this, userBadgeListData, e) }
                )
        )
    }

    /**
     * Sends the profile request together with two optional files; a null File is passed to
     * saveProfilePartial as it is. handleSaveProfileResponse does not touch loading, so the
     * listener sees the result first and the loading-false from doFinally only afterwards.
     */
    fun saveProfileWithImages(
        saveProfileData: SaveProfileData,
        profileRequest: ProfileRequest,
        file: File?,
        file1: File?
    ) {
        presenter.applyDisposable(
            apiService.saveProfilePartial(
                auth0Preference.accessToken,
                profileRequest,
                file,
                file1
            )
                .doOnSubscribe { showProfileSaveLoading(this, saveProfileData) }
                .doFinally { hideProfileSaveLoading(this, saveProfileData) }
                .subscribe(
                    { response -> handleSaveProfileResponse(this, saveProfileData, response) },
                    { e -> handleSaveProfileError(this, saveProfileData, e) }
                )
        )
    }

    /**
     * Same flow as fetchUserBadges, but through the non-login endpoint, so no access token is
     * sent. Loading is again cleared twice on a response: first by the handler, then by doFinally.
     */
    fun fetchUserBadgeList(id: String, userBadgeListData: UserBadgeListData) {
        presenter.applyDisposable(
            apiService.fetchFriendUserBadgeNonLogin(
                id
            )
                .doOnSubscribe { showBadgeListLoading(this, userBadgeListData) }
                .doFinally { hideBadgeListLoading(this, userBadgeListData) }
                .subscribe(
                    { response -> handleBadgeListResponse(this, userBadgeListData, response) },
                    { e -> handleBadgeListError(this, userBadgeListData, e) }
                )
        )
    }

    /**
     * Asks for the status of one game by gameId. The response handler clears loading before
     * reporting and doFinally clears it again, so a listener can receive two loading-false states
     * per request.
     */
    fun checkGameInfoStatus(data: GameInfoStatusData, gameId: String) {
        presenter.applyDisposable(
            apiService.getGameInfoStatus(
                auth0Preference.accessToken,
                gameId
            )
                .doOnSubscribe { showGameInfoStatusLoading(this, data) }
                .doFinally { hideGameInfoStatusLoading(this, data) }
                .subscribe(
                    { response -> handleGameInfoStatusResponse(this, data, response) },
                    { e -> handleGameInfoStatusError(this, data, e) }
                )
        )
    }

    /**
     * This pipeline has no doFinally. Loading is cleared only inside handleProfileSaveResponse and
     * handleProfileSaveError. Any new terminal path added here must clear it too, and a
     * subscription disposed before a result leaves the last reported state as loading.
     */
    fun saveFindTeammateProfile(request: FindTeammateProfileSaveRequest ,data: SaveProfileData) {
        presenter.applyDisposable(
            apiService.saveFindTeammateProfile(
                auth0Preference.accessToken,
                request
            )
                .doOnSubscribe { showProfileSaveLoadingStarted(this, data) }
                .subscribe(
                    { response -> handleProfileSaveResponse(this, data, response) },
                    { e -> handleProfileSaveError(this, data, e) }
                )
        )
    }
    /**
     * Paging comes from the request itself rather than from the presenter. For example, limit 10
     * and page 2 are sent exactly as given, with no adjustment here.
     */
    fun fetchGameInfoCollection(request: CollectionRequest, gameInfoListData: GameInfoListData){
        presenter.applyDisposable(
            apiService.fetchMyGamesList(auth0Preference.accessToken, request.limit, request.page)
                .doOnSubscribe { showGameInfoListLoadingStarted(this, gameInfoListData) }
                .doFinally{hideGameInfoListLoadingFinal(this, gameInfoListData)}
                .subscribe(
                    {response -> handleGameInfoListPageResponse(this, gameInfoListData,response)},
                    { e -> handleGameInfoListPageError(this, gameInfoListData,e)}
                )
        )
    }

    /**
     * Fire-and-forget: there are no loading callbacks. Only an HTTP 200 reaches the callback. Any
     * other status, and any thrown error, produce no callback at all; an error is only printed.
     */
    fun sendEvent(event: String) {
        presenter.applyDisposable(
            apiService.trackUserLogin(auth0Preference.accessToken,event)
                .subscribe(
                    { response -> handleEventResponse(response) },
                    { e -> logError(e) }
                )
        )
    }

    /**
     * No token is sent for this check. doOnError sits above subscribe, so on a thrown error the
     * loading-false it emits reaches the listener before handleUsernameCheckError reports
     * onClientFailure.
     */
    fun checkUsername(checkUsernameData: CheckUsernameData, username:String) {
        presenter.applyDisposable(
            apiService.checkUsername(username)
                .doOnSubscribe { showUsernameCheckLoading(this, checkUsernameData) }
                .doOnError {
                    // The lambda receives a Throwable, which is why hideUsernameCheckLoading takes
                    // one. It clears loading on errors; handleUsernameCheckResponse does so on responses.
                    hideUsernameCheckLoading(this, checkUsernameData, it)
                }
                .subscribe(
                    { response -> handleUsernameCheckResponse(this, checkUsernameData, response) },
                    { e -> handleUsernameCheckError(this, checkUsernameData, e) }
                )
        )
    }
    /**
     * Page size and page number are read from the presenter when this method runs, not when the
     * response arrives. The presenter must therefore already hold the page wanted before the call
     * is made.
     */
    fun fetchGameInfoPage(gameInfoListData: GameInfoListData) {
        presenter.applyDisposable(
            apiService.fetchMyGamesList(
                auth0Preference.accessToken,
                presenter.getPageLimit(),
                presenter.getPage()
            )
                .doOnSubscribe { showGameInfoListLoading(this, gameInfoListData) }
                .doFinally { hideGameInfoListLoadingAfterError(this, gameInfoListData) }
                .subscribe(
                    { response -> handleGameInfoPageResponse(this, gameInfoListData, response) },
                    { e -> handleGameInfoPageError(this, gameInfoListData, e) }
                )
        )
    }

    /**
     * Compression runs on the io scheduler and the result is observed on the Android main thread.
     * This is the only pipeline here that sets schedulers itself. The image is written as JPEG at
     * quality 90, and the resulting File goes straight to the callback. A failure is only printed,
     * so the listener hears nothing when compression fails.
     */
    fun compressImage(actualImage: File) {
        presenter.applyDisposable(
            Compressor(contextProvider.context)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setQuality(90)
                .compressToFileAsFlowable(actualImage)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { file ->   deliverImageFile(callback,file)
                                  },
                    { e-> logThrowable(e) }
                )
        )
    }

    /**
     * Sends the request through editMyGame. There is no doFinally, so handleGameInfoAddResponse
     * and handleGameInfoAddError each clear loading themselves before reporting.
     */
    fun addGameInfo(request: GameInfoAddRequest, data: GameInfoAddStatusData) {
        presenter.applyDisposable(
            apiService.editMyGame(auth0Preference.accessToken, request)
                .doOnSubscribe { showGameAddLoading(this, data) }
                .subscribe(
                    { response -> handleGameInfoAddResponse(this, data, response) },
                    { e -> handleGameInfoAddError(this, data, e) }
                )
        )
    }

    /**
     * Fetches the preferred games list. handlePreferredPostsPageResponse never clears loading, so
     * the only loading-false comes from doFinally, after onSuccess or onFailure.
     */
    fun fetchPreferredPosts(preferredPostGameListData: PreferredPostGameListData) {
        presenter.applyDisposable(
            apiService.fetchPreferenceGames(auth0Preference.accessToken)
                .doOnSubscribe { showPreferredPostsLoadingStarted(this, preferredPostGameListData) }
                .doFinally { hidePreferredPostsLoadingFinal(this, preferredPostGameListData) }
                .subscribe(
                    { response -> handlePreferredPostsPageResponse(this, preferredPostGameListData, response) },
                    { e -> handlePreferredPostsPageError(this, preferredPostGameListData, e) }
                )
        )
    }

    /**
     * Same structure as saveFindTeammateProfile but through editFindTeammateProfile: there is no
     * doFinally, and the update handlers clear loading on both the response path and the error
     * path.
     */
    fun updateFindTeammateProfile(request: FindTeammateProfileSaveRequest, data: SaveProfileData) {
        presenter.applyDisposable(
            apiService.editFindTeammateProfile(auth0Preference.accessToken, request)
                .doOnSubscribe { showProfileUpdateLoading(this, data) }
                .subscribe(
                    { response -> handleProfileUpdateResponse(this, data, response) },
                    { e -> handleProfileUpdateError(this, data, e) }
                )
        )
    }

    /**
     * Fetches the signed-in profile using only the token. The loading-false comes solely from
     * doFinally, because handleGetProfileResponse does not emit one.
     */
    fun fetchProfile(profileData: GetProfileData) {
        presenter.applyDisposable(
            apiService.fetchProfile(auth0Preference.accessToken)
                .doOnSubscribe { showGetProfileLoading(this, profileData) }
                .doFinally { hideGetProfileLoading(this, profileData) }
                .subscribe(
                    { response -> handleGetProfileResponse(this, profileData, response) },
                    { e -> handleGetProfileError(this, profileData, e) }
                )
        )
    }

    /**
     * Exchanges the given code through fetchAccessToken without sending a stored token. Nothing in
     * this class writes the result to auth0Preference or sessionStore; the listener receives it
     * inside the mapped SessionTokenData.
     */
    fun fetchSessionToken(sessionTokenData: SessionTokenData ,code: String) {
        presenter.applyDisposable(
            apiService.fetchAccessToken(code)
                .doOnSubscribe { showSessionTokenLoading(this, sessionTokenData) }
                .doFinally { hideSessionTokenLoading(this, sessionTokenData) }
                .subscribe(
                    { response -> handleSessionTokenResponse(this, sessionTokenData, response) },
                    { e -> handleSessionTokenError(this, sessionTokenData, e) }
                )
        )
    }

    /**
     * Own badges, fetched with the current token. The handler clears loading before reporting and
     * doFinally clears it again after delivery.
     */
    fun fetchOwnBadges(userBadgeListData: UserBadgeListData) {
        presenter.applyDisposable(
            apiService.fetchOwnProfileBadges(auth0Preference.accessToken)
                .doOnSubscribe { showOwnBadgesLoading(this, userBadgeListData) }
                .doFinally { hideOwnBadgesLoading(this, userBadgeListData) }
                .subscribe(
                    { response -> handleOwnBadgesResponse(this, userBadgeListData, response) },
                    { e -> handleOwnBadgesError(this, userBadgeListData, e) }
                )
        )
    }

    /**
     * Calls the badge list with three fixed arguments and no access token, so every call of this
     * method sends an identical request. Loading is handled like the other badge fetches.
     */
    fun fetchBadgeData(data: UserBadgeListData) {
        presenter.applyDisposable(
            apiService.fetchBadgesList(
                "",
                "badges",
                null
            )
                .doOnSubscribe { showBadgeDataLoading(this, data) }
                .doFinally { hideBadgeDataLoading(this, data) }
                .subscribe(
                    { response -> handleBadgeDataResponse(this, data, response) },
                    { e -> handleBadgeDataError(this, data, e) }
                )
        )
    }

    /**
     * Cloud gaming subscription fetch, authenticated. The handlers clear loading themselves and
     * doFinally repeats it, so the listener gets loading-false before and after the result.
     */
    fun fetchSubscription(data: CloudGamingSubscriptionData) {
        presenter.applyDisposable(
            apiService.fetchCloudGamingSubscription(auth0Preference.accessToken)
                .doOnSubscribe { showSubscriptionLoading(this, data) }
                .doFinally { hideSubscriptionLoading(this, data) }
                .subscribe(
                    { response -> handleSubscriptionResponse(this, data, response) },
                    { e -> handleSubscriptionError(this, data, e) }
                )
        )
    }

    /**
     * Fetches gameplay details for gameId with the current token. Loading handling matches
     * fetchSubscription: the handlers clear it and doFinally clears it again.
     */
    fun fetchGameplay(data: CloudGamingGameplayData, gameId: String) {
        presenter.applyDisposable(
            apiService.fetchCloudGamingGameplay(auth0Preference.accessToken, gameId)
                .doOnSubscribe { showGameplayLoading(this, data) }
                .doFinally { hideGameplayLoading(this, data) }
                .subscribe(
                    { response -> handleGameplayResponse(this, data, response) },
                    { e -> handleGameplayError(this, data, e) }
                )
        )
    }

    /**
     * Sends removeMyGames with the id first and the token second; this order differs from the
     * other apiService calls here. There is no doFinally, so both handlers clear loading. On
     * success the caller's own GameInfoData is passed back, because the response body is untyped.
     */
    fun fetchGameInfoDetail(data: GameInfoData, id: String) {
        presenter.applyDisposable(
            apiService.removeMyGames(id, auth0Preference.accessToken)
                .doOnSubscribe { showGameInfoDetailLoading(this, data) }
                .subscribe(
                    { response -> handleGameInfoDetailResponse(this, data, response) },
                    { e -> handleGameInfoDetailError(this, data, e) }
                )
        )
    }

    /**
     * Authenticated fetch of another user's game info by id, paged with the presenter's current
     * limit and page, which are read when this method is called.
     */
    fun searchGameInfo(id: String, gameInfoListData: GameInfoListData) {
        presenter.applyDisposable(
            apiService.fetchFriendGameInfo(
                auth0Preference.accessToken,
                id,
                presenter.getPageLimit(),
                presenter.getPage()
            )
                .doOnSubscribe { showGameInfoSearchLoading(this, gameInfoListData) }
                .doFinally { hideGameInfoSearchLoading(this, gameInfoListData) }
                .subscribe(
                    { response -> handleGameInfoSearchResponse(this, gameInfoListData, response) },
                    { e -> handleGameInfoSearchError(this, gameInfoListData, e) }
                )
        )
    }

    /**
     * Sends the request through addMyGame. Like addGameInfo, this pipeline has no doFinally, and
     * its handlers clear loading on every response and error.
     */
    fun addGameStatus(request: GameInfoAddRequest, data: GameInfoAddStatusData) {
        presenter.applyDisposable(
            apiService.addMyGame(
                auth0Preference.accessToken,request
            )
                .doOnSubscribe { showGameAddStatusLoading(this, data) }
                .subscribe(
                    { response -> handleGameAddStatusResponse(this, data, response) },
                    { e -> handleGameAddStatusError(this, data, e) }
                )
        )
    }

    /**
     * Non-login version of searchGameInfo: the same id and presenter paging, but no token. Its
     * doFinally helper is hideGameInfoListLoadingForSearch even though searchGameInfo uses a
     * different one.
     */
    fun fetchGameInfoList(id: String, gameInfoListData: GameInfoListData) {
        presenter.applyDisposable(
            apiService.fetchFriendGameInfoNonLogin(
                id,
                presenter.getPageLimit(),
                presenter.getPage()
            )
                .doOnSubscribe { showGameInfoPageLoading(this, gameInfoListData) }
                .doFinally { hideGameInfoListLoadingForSearch(this, gameInfoListData) }
                .subscribe(
                    { response -> handleGameInfoListResponse(this, gameInfoListData, response) },
                    { e -> handleGameInfoListError(this, gameInfoListData, e) }
                )
        )
    }

    /**
     * Posts the games string through savePreferenceGamesText with the current token. The string is
     * forwarded exactly as given; the result is reported with the same status-code checks as
     * fetchPreferredPosts.
     */
    fun fetchPreferredPostGames(preferredPostGameListData: PreferredPostGameListData, games: String) {
        presenter.applyDisposable(
            apiService.savePreferenceGamesText(auth0Preference.accessToken, games)
                .doOnSubscribe { showPreferredPostsLoading(this, preferredPostGameListData) }
                .doFinally { hidePreferredPostsLoading(this, preferredPostGameListData) }
                .subscribe(
                    { response -> handlePreferredPostsResponse(this, preferredPostGameListData, response) },
                    { e -> handlePreferredPostsError(this, preferredPostGameListData, e) }
                )
        )
    }

    /**
     * Every helper below takes the interactor explicitly, and every call site passes this; inside
     * these lambdas that is the enclosing GameRemoteInteractor. Show helpers report a data object
     * with no payload and the flag true. Hide helpers and handlers report the same with false.
     */
    private fun showBadgeLoading(
        interactor: GameRemoteInteractor,
        userBadgeListData: UserBadgeListData
    ) {
        interactor.callback.onLoading(userBadgeListData.mapFromResponse(null, true))
    }

    /**
     * Runs from doFinally in fetchUserBadges, so it fires after success, failure and disposal
     * alike.
     */
    private fun hideBadgeLoading(interactor: GameRemoteInteractor,
                                 userBadgeListData: UserBadgeListData) {
        interactor.callback.onLoading(userBadgeListData.mapFromResponse(null, false))
    }

    /**
     * Handles the authenticated badge response, reporting loading off and then success or failure.
     */
    private fun handleUserBadgesResponse(
        interactor: GameRemoteInteractor,
        userBadgeListData: UserBadgeListData,
        response: Response<BaseResponse<ProfileBadgeResponse>>
    ) {

        // Clearing loading before the outcome means the listener can hide its progress state
        // before it updates with the data or error; doFinally sends the same state again
        // afterwards.
        interactor.callback.onLoading(userBadgeListData.mapFromResponse(null, false))
        // Success needs both status 200 and non-null data. A 200 whose data is null drops into the
        // failure branch. There errorBody() is null for a successful Retrofit response, so
        // getStatusMessage receives a null reader.
        if (response.code() == 200 && response.body()?.data != null) {
            interactor.callback.onSuccess(
                userBadgeListData.mapFromResponse(response.body()?.data)
            )
        } else {
            // The error body is read as a character stream and parsed by the presenter. If any
            // link in the chain (body, parsed object, status, message) is null, the failure
            // carries a null message.
            interactor.callback.onFailure(
                userBadgeListData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * Stack trace first, then onClientFailure with the exception's message and the exception
     * itself. The loading-false follows from doFinally.
     */
    private fun handleUserBadgesError(
        interactor: GameRemoteInteractor,
        userBadgeListData: UserBadgeListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            userBadgeListData.mapFromResponse(null, false, e.message, e)
        )
    }

    private fun showProfileSaveLoading(interactor: GameRemoteInteractor,
                                       saveProfileData: SaveProfileData) {
        interactor.callback.onLoading(saveProfileData.mapFromResponse(null, true))
    }

    private fun hideProfileSaveLoading(interactor: GameRemoteInteractor,
                                       saveProfileData: SaveProfileData) {
        interactor.callback.onLoading(saveProfileData.mapFromResponse(null, false))
    }

    /**
     * Succeeds on status 200 with any non-null body, even one whose data is null; null data is
     * passed to mapFromResponse as it is. The loading-false comes afterwards from doFinally.
     */
    private fun handleSaveProfileResponse(
        interactor: GameRemoteInteractor,
        saveProfileData: SaveProfileData,
        response: Response<BaseResponse<ProfileResponse>>
    ) {
        if (response.code() == 200 && response.body() != null) {
            interactor.callback.onSuccess(
                saveProfileData.mapFromResponse(response.body()?.data)
            )
        } else {
            interactor.callback.onFailure(
                saveProfileData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * Error path for saveProfileWithImages. It reports the throwable and leaves clearing loading
     * to doFinally.
     */
    private fun handleSaveProfileError(
        interactor: GameRemoteInteractor,
        saveProfileData: SaveProfileData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            saveProfileData.mapFromResponse(null, false, e.message, e)
        )
    }

    /**
     * Loading-on for fetchUserBadgeList; the same body as showBadgeLoading.
     */
    private fun showBadgeListLoading(
        interactor: GameRemoteInteractor,
        userBadgeListData: UserBadgeListData
    ) {
        interactor.callback.onLoading(userBadgeListData.mapFromResponse(null, true))
    }

    private fun hideBadgeListLoading(interactor: GameRemoteInteractor,
                                     userBadgeListData: UserBadgeListData) {
        interactor.callback.onLoading(userBadgeListData.mapFromResponse(null, false))
    }

    /**
     * Same rules as handleUserBadgesResponse: a 200 with null data is treated as a failure, with
     * the message taken from the parsed error body.
     */
    private fun handleBadgeListResponse(
        interactor: GameRemoteInteractor,
        userBadgeListData: UserBadgeListData,
        response: Response<BaseResponse<ProfileBadgeResponse>>
    ) {
        interactor.callback.onLoading(userBadgeListData.mapFromResponse(null, false))
        if (response.code() == 200 && response.body()?.data != null) {
            interactor.callback.onSuccess(
                userBadgeListData.mapFromResponse(response.body()?.data)
            )
        } else {
            interactor.callback.onFailure(
                userBadgeListData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * Error path for fetchUserBadgeList. Loading is cleared afterwards by hideBadgeListLoading in
     * doFinally.
     */
    private fun handleBadgeListError(
        interactor: GameRemoteInteractor,
        userBadgeListData: UserBadgeListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            userBadgeListData.mapFromResponse(null, false, e.message, e)
        )
    }

    private fun showGameInfoStatusLoading(
        interactor: GameRemoteInteractor,
        gameInfoStatusData: GameInfoStatusData
    ) {
        interactor.callback.onLoading(gameInfoStatusData.mapFromResponse(null, true))
    }

    private fun hideGameInfoStatusLoading(
        interactor: GameRemoteInteractor,
        gameInfoStatusData: GameInfoStatusData
    ) {
        interactor.callback.onLoading(gameInfoStatusData.mapFromResponse(null, false))
    }

    /**
     * Clears loading, then needs HTTP 200 with non-null data for success. Everything else becomes
     * onFailure with the parsed error-body message, which may be null.
     */
    private fun handleGameInfoStatusResponse(
        interactor: GameRemoteInteractor,
        gameInfoStatusData: GameInfoStatusData,
        response: Response<BaseResponse<CheckGameInfoRemoteResponse>>
    ) {
        interactor.callback.onLoading(gameInfoStatusData.mapFromResponse(null, false))
        if (response.code() == 200 && response.body()?.data != null) {
            interactor.callback.onSuccess(
                gameInfoStatusData.mapFromResponse(response.body()?.data)
            )
        } else {
            interactor.callback.onFailure(
                gameInfoStatusData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    private fun handleGameInfoStatusError(
        interactor: GameRemoteInteractor,
        gameInfoStatusData: GameInfoStatusData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            gameInfoStatusData.mapFromResponse(null, false, e.message, e)
        )
    }

    /**
     * Loading-on for saveFindTeammateProfile. That pipeline has no doFinally, so its two handlers
     * are the only places that turn loading off again.
     */
    private fun showProfileSaveLoadingStarted(
        interactor: GameRemoteInteractor,
        saveProfileData: SaveProfileData
    ) {
        interactor.callback.onLoading(saveProfileData.mapFromResponse(null, true))
    }

    /**
     * Three-level check. isSuccessful accepts any 2xx status; then there must be a body; then
     * status.code must be 0. Examples: 200 with status code 3 and no message gives "No Error
     * Message"; 200 without a body gives "No Response Body"; 422 with an unparsable error body
     * gives "422 : No Error Response".
     */
    private fun handleProfileSaveResponse(
        interactor: GameRemoteInteractor,
        saveProfileData: SaveProfileData,
        response: Response<BaseResponse<ProfileResponse>>
    ) {
        // This is the only loading-false this request gets on the response path, because the
        // pipeline has no doFinally.
        interactor.callback.onLoading(saveProfileData.mapFromResponse(null, false))
        if (response.isSuccessful) {
            if (response.body() != null) {
                if (response.body()?.status != null && response.body()?.status?.code == 0) {
                    interactor.callback.onSuccess(
                        saveProfileData.mapFromResponse(response.body()?.data)
                    )
                } else {
                    interactor.callback.onFailure(
                        saveProfileData.mapFromResponse(null, false, response.body()?.status?.message
                                ?: "No Error Message")
                    )
                }
            } else {
                interactor.callback.onFailure(
                    saveProfileData.mapFromResponse(null, false, "No Response Body")
                )
            }
        } else {
            interactor.callback.onFailure(
                saveProfileData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                        ?: "${response.code()} : No Error Response"
                )
            )
        }
    }

    /**
     * Clears loading before reporting, because without a doFinally nothing else would do it on the
     * error path.
     */
    private fun handleProfileSaveError(
        interactor: GameRemoteInteractor,
        saveProfileData: SaveProfileData,
        e: Throwable
    ) {
        interactor.callback.onLoading(saveProfileData.mapFromResponse(null, false))
        e.printStackTrace()
        interactor.callback.onClientFailure(
            saveProfileData.mapFromResponse(null, false, e.message, e)
        )
    }

    /**
     * Loading-on for fetchGameInfoPage; the other game-list show helpers do the same thing for
     * their own pipelines.
     */
    private fun showGameInfoListLoading(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData
    ) {
        interactor.callback.onLoading(gameInfoListData.mapFromResponse(null, true))
    }

    /**
     * Response handler for fetchGameInfoList. Any 200 with a body succeeds, even if data is null;
     * the loading-false is repeated later by doFinally.
     */
    private fun handleGameInfoListResponse(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData,
        response: Response<BaseResponse<GameInfoResponse>>
    ) {
        interactor.callback.onLoading(gameInfoListData.mapFromResponse(null, false))
        if (response.code() == 200 && response.body() != null) {
            interactor.callback.onSuccess(
                gameInfoListData.mapFromResponse(response.body()?.data)
            )
        } else {
            interactor.callback.onFailure(
                gameInfoListData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * Here the callback runs before the stack trace is printed; the reverse of most other error
     * handlers. The loading-false follows from doFinally.
     */
    private fun handleGameInfoListError(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData,
        e: Throwable
    ) {
        interactor.callback.onClientFailure(
            gameInfoListData.mapFromResponse(null, false, e.message, e)
        )
        e.printStackTrace()
    }

    /**
     * Loading-on for fetchGameInfoCollection.
     */
    private fun showGameInfoListLoadingStarted(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData
    ) {
        interactor.callback.onLoading(gameInfoListData.mapFromResponse(null, true))
    }

    /**
     * Response handler for fetchGameInfoCollection, with the same 200-plus-body success rule as
     * the other game-list handlers.
     */
    private fun handleGameInfoListPageResponse(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData,
        response: Response<BaseResponse<GameInfoResponse>>
    ) {
        interactor.callback.onLoading(gameInfoListData.mapFromResponse(null, false))
        if (response.code() == 200 && response.body() != null) {
            interactor.callback.onSuccess(
                gameInfoListData.mapFromResponse(response.body()?.data)
            )
        } else {
            interactor.callback.onFailure(
                gameInfoListData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * Error path for fetchGameInfoCollection. It reports onClientFailure, then prints the trace,
     * and leaves loading to hideGameInfoListLoadingFinal.
     */
    private fun handleGameInfoListPageError(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData,
        e: Throwable
    ) {
        interactor.callback.onClientFailure(
            gameInfoListData.mapFromResponse(null, false, e.message, e)
        )
        e.printStackTrace()
    }

    /**
     * Runs from doFinally in fetchGameInfoCollection, after success, failure or disposal.
     */
    private fun hideGameInfoListLoadingFinal(interactor: GameRemoteInteractor,
                                             gameInfoListData: GameInfoListData) {
        interactor.callback.onLoading(gameInfoListData.mapFromResponse(null, false))
    }

    /**
     * Receives the callback directly instead of an interactor, and passes the compressed File
     * along unmapped.
     */
    private fun deliverImageFile(callback:BookmarkCallback,file: File) {
        callback.onSuccess(file)
    }

    /**
     * Error consumer for compressImage. It only prints, so no callback is sent when compression
     * fails.
     */
    private fun logThrowable(it: Throwable) {
        it.printStackTrace()
    }

    /**
     * Only status 200 is reported, with a freshly created BaseData. For example, a 204 or a 401
     * leads to no callback at all. This handler reads the callback field directly rather than
     * going through an interactor argument.
     */
    private fun handleEventResponse(response: Response<BaseResponse<*>>) {
        if (response.code() == 200)
            callback.onSuccess(BaseData().mapFromResponse())
    }

    /**
     * Error consumer for sendEvent. Printing is the only reaction; the listener is never told.
     */
    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Loading-on for checkUsername.
     */
    private fun showUsernameCheckLoading(
        interactor: GameRemoteInteractor,
        checkUsernameData: CheckUsernameData
    ) {
        interactor.callback.onLoading(checkUsernameData.mapFromResponse(null, true))
    }

    /**
     * Reached only through doOnError. The throwable is not forwarded; handleUsernameCheckError
     * receives the same error and reports it.
     */
    private fun hideUsernameCheckLoading(
        interactor: GameRemoteInteractor,
        checkUsernameData: CheckUsernameData, throwable: Throwable
    ) {
        interactor.callback.onLoading(checkUsernameData.mapFromResponse(null, false))
    }

    private fun handleUsernameCheckResponse(
        interactor: GameRemoteInteractor,
        checkUsernameData: CheckUsernameData,
        response: Response<BaseResponse<CheckUsernameResponse>>
    ) {
        // This handler clears loading for every response. hideUsernameCheckLoading clears it on
        // thrown errors.
        interactor.callback.onLoading(checkUsernameData.mapFromResponse(null, false))
        // Success needs 200 and a body; a null data field inside the body still counts as success.
        if (response.code() == 200 && response.body() != null) {
            interactor.callback.onSuccess(
                checkUsernameData.mapFromResponse(response.body()?.data)
            )
        } else {
            interactor.callback.onFailure(
                checkUsernameData.mapFromResponse(
                    errorMessage =
                    interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * By the time this runs, doOnError has already emitted loading-false, so this handler only
     * prints and reports the failure.
     */
    private fun handleUsernameCheckError(
        interactor: GameRemoteInteractor,
        checkUsernameData: CheckUsernameData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            checkUsernameData.mapFromResponse(null, false, e.message, e)
        )
    }
    /**
     * Response handler for fetchGameInfoPage. Loading is cleared here and again by
     * hideGameInfoListLoadingAfterError in doFinally.
     */
    private fun handleGameInfoPageResponse(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData,
        response: Response<BaseResponse<GameInfoResponse>>
    ) {
        interactor.callback.onLoading(gameInfoListData.mapFromResponse(null, false))
        if (response.code() == 200 && response.body() != null) {
            interactor.callback.onSuccess(
                gameInfoListData.mapFromResponse(response.body()?.data)
            )
        } else {
            interactor.callback.onFailure(
                gameInfoListData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * Error path for fetchGameInfoPage. The callback comes first, then the stack trace.
     */
    private fun handleGameInfoPageError(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData,
        e: Throwable
    ) {
        interactor.callback.onClientFailure(
            gameInfoListData.mapFromResponse(null, false, e.message, e)
        )
        e.printStackTrace()
    }

    /**
     * Called from doFinally in fetchGameInfoPage, so it runs after every outcome, not only after
     * errors.
     */
    private fun hideGameInfoListLoadingAfterError(interactor: GameRemoteInteractor,
                                                  gameInfoListData: GameInfoListData) {
        interactor.callback.onLoading(gameInfoListData.mapFromResponse(null, false))
    }

    /**
     * Called from doFinally in fetchGameInfoList; searchGameInfo uses hideGameInfoSearchLoading
     * instead.
     */
    private fun hideGameInfoListLoadingForSearch(interactor: GameRemoteInteractor,
                                                 gameInfoListData: GameInfoListData) {
        interactor.callback.onLoading(gameInfoListData.mapFromResponse(null, false))
    }

    /**
     * Loading-on for fetchGameInfoList.
     */
    private fun showGameInfoPageLoading(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData
    ) {
        interactor.callback.onLoading(gameInfoListData.mapFromResponse(null, true))
    }

    /**
     * Success passes the whole response body, including its status, to mapFromResponse rather than
     * only data. Non-2xx fallback example: a 404 whose error body cannot be parsed gives "404 : No
     * Error Message".
     */
    private fun handleGameInfoAddResponse(
        interactor: GameRemoteInteractor,
        gameInfoAddStatusData: GameInfoAddStatusData,
        response: Response<BaseResponse<GameInfoResponse.GameInfo>>
    ) {
        // This is the only loading-false this request gets on the response path, because
        // addGameInfo has no doFinally.
        interactor.callback.onLoading(gameInfoAddStatusData.mapFromResponse(null, false))
        if (response.isSuccessful) {
            if (response.body() != null) {
                if (response.body()?.status != null && response.body()?.status?.code == 0) {
                    interactor.callback.onSuccess(gameInfoAddStatusData.mapFromResponse(response.body()))
                } else {
                    interactor.callback.onFailure(
                        gameInfoAddStatusData.mapFromResponse(null, false, response.body()?.status?.message ?: "No Error Message")
                    )
                }
            } else {
                interactor.callback.onFailure(
                    gameInfoAddStatusData.mapFromResponse(null, false, "No Response Body")
                )
            }
        } else {
            interactor.callback.onFailure(
                gameInfoAddStatusData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message ?: "${response.code()} : No Error Message"
                )
            )
        }
    }

    /**
     * Prints, clears loading, then reports. Clearing is needed here because addGameInfo has no
     * doFinally.
     */
    private fun handleGameInfoAddError(
        interactor: GameRemoteInteractor,
        gameInfoAddStatusData: GameInfoAddStatusData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onLoading(gameInfoAddStatusData.mapFromResponse(null, false))
        interactor.callback.onClientFailure(
            gameInfoAddStatusData.mapFromResponse(null, false, e.message, e)
        )
    }

    /**
     * Loading-on for addGameInfo; it is cleared only by the two handlers.
     */
    private fun showGameAddLoading(
        interactor: GameRemoteInteractor,
        gameInfoAddStatusData: GameInfoAddStatusData
    ) {
        interactor.callback.onLoading(gameInfoAddStatusData.mapFromResponse(null, true))
    }

    /**
     * Loading-on for fetchPreferredPosts.
     */
    private fun showPreferredPostsLoadingStarted(
        interactor: GameRemoteInteractor,
        preferredPostGameListData: PreferredPostGameListData
    ) {
        interactor.callback.onLoading(preferredPostGameListData.mapFromResponse(null, true))
    }

    /**
     * The only loading-false for fetchPreferredPosts, run by doFinally after the handler has
     * reported.
     */
    private fun hidePreferredPostsLoadingFinal(
        interactor: GameRemoteInteractor,
        preferredPostGameListData: PreferredPostGameListData
    ) {
        interactor.callback.onLoading(preferredPostGameListData.mapFromResponse(null, false))
    }

    /**
     * Needs 200 and a body; the !! cannot fail because the body was just checked. A non-zero
     * status.code reports the body's status message without a fallback, so it may be null.
     */
    private fun handlePreferredPostsPageResponse(
        interactor: GameRemoteInteractor,
        preferredPostGameListData: PreferredPostGameListData,
        response: Response<BaseResponse<PreferredPostGamesResponse>>
    ) {
        if (response.code() == 200 && response.body() != null) {
            if (response.body()!!.status.code == 0) {
                interactor.callback.onSuccess(
                    preferredPostGameListData.mapFromResponse(response.body()?.data)
                )
            } else {
                interactor.callback.onFailure(
                    preferredPostGameListData.mapFromResponse(null, false, response.body()?.status?.message)
                )
            }
        } else {
            interactor.callback.onFailure(
                preferredPostGameListData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * Error path for fetchPreferredPosts. It prints, then reports onClientFailure; loading is
     * cleared afterwards by doFinally.
     */
    private fun handlePreferredPostsPageError(
        interactor: GameRemoteInteractor,
        preferredPostGameListData: PreferredPostGameListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            preferredPostGameListData.mapFromResponse(null, false, e.message, e)
        )
    }

    /**
     * Loading-on for updateFindTeammateProfile.
     */
    private fun showProfileUpdateLoading(
        interactor: GameRemoteInteractor,
        saveProfileData: SaveProfileData
    ) {
        interactor.callback.onLoading(saveProfileData.mapFromResponse(null, true))
    }

    /**
     * Same checks and fallbacks as handleProfileSaveResponse. Example: a 2xx with status code 0
     * succeeds with body data; a 500 with no parsable error body gives "500 : No Error Response".
     */
    private fun handleProfileUpdateResponse(
        interactor: GameRemoteInteractor,
        saveProfileData: SaveProfileData,
        response: Response<BaseResponse<ProfileResponse>>
    ) {
        interactor.callback.onLoading(saveProfileData.mapFromResponse(null, false))
        if (response.isSuccessful) {
            if (response.body() != null) {
                if (response.body()?.status != null && response.body()?.status?.code == 0) {
                    interactor.callback.onSuccess(
                        saveProfileData.mapFromResponse(response.body()?.data)
                    )
                } else {
                    interactor.callback.onFailure(
                        saveProfileData.mapFromResponse(null, false, response.body()?.status?.message ?: "No Error Message")
                    )
                }
            } else {
                interactor.callback.onFailure(
                    saveProfileData.mapFromResponse(null, false, "No Response Body")
                )
            }
        } else {
            interactor.callback.onFailure(
                saveProfileData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message ?: "${response.code()} : No Error Response"
                )
            )
        }
    }

    /**
     * Clears loading first, because updateFindTeammateProfile has no doFinally to do it.
     */
    private fun handleProfileUpdateError(
        interactor: GameRemoteInteractor,
        saveProfileData: SaveProfileData,
        e: Throwable
    ) {
        interactor.callback.onLoading(saveProfileData.mapFromResponse(null, false))
        e.printStackTrace()
        interactor.callback.onClientFailure(
            saveProfileData.mapFromResponse(null, false, e.message, e)
        )
    }

    /**
     * Loading-on for fetchProfile.
     */
    private fun showGetProfileLoading(
        interactor: GameRemoteInteractor,
        getProfileData: GetProfileData
    ) {
        interactor.callback.onLoading(getProfileData.mapFromResponse(null, true))
    }

    /**
     * The only loading-false for fetchProfile, run from doFinally after the result.
     */
    private fun hideGetProfileLoading(interactor: GameRemoteInteractor,
                                      getProfileData: GetProfileData) {
        interactor.callback.onLoading(getProfileData.mapFromResponse(null, false))
    }

    /**
     * Needs 200 and a body, then status.code 0. A non-zero code reports the body's status message,
     * which may be null because there is no fallback string.
     */
    private fun handleGetProfileResponse(
        interactor: GameRemoteInteractor,
        getProfileData: GetProfileData,
        response: Response<BaseResponse<ProfileResponse>>
    ) {
        if (response.code() == 200 && response.body() != null) {
            if (response.body()!!.status.code == 0) {
                interactor.callback.onSuccess(
                    getProfileData.mapFromResponse(response.body()?.data)
                )
            } else {
                interactor.callback.onFailure(
                    getProfileData.mapFromResponse(null, false, response.body()?.status?.message)
                )
            }
        } else {
            interactor.callback.onFailure(
                getProfileData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * Error path for fetchProfile; loading is cleared afterwards by doFinally.
     */
    private fun handleGetProfileError(
        interactor: GameRemoteInteractor,
        getProfileData: GetProfileData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            getProfileData.mapFromResponse(null, false, e.message, e)
        )
    }

    /**
     * Loading-on for fetchSessionToken.
     */
    private fun showSessionTokenLoading(
        interactor: GameRemoteInteractor,
        sessionTokenData: SessionTokenData
    ) {
        interactor.callback.onLoading(sessionTokenData.mapFromResponse(null, true))
    }

    /**
     * The only loading-false for fetchSessionToken, run by doFinally after the result.
     */
    private fun hideSessionTokenLoading(interactor: GameRemoteInteractor,
                                        sessionTokenData: SessionTokenData) {
        interactor.callback.onLoading(sessionTokenData.mapFromResponse(null, false))
    }

    /**
     * No status.code check here: any 200 with a body is a success, even if data is null. The
     * failure branch applies !! to the mapped value before passing it on.
     */
    private fun handleSessionTokenResponse(
        interactor: GameRemoteInteractor,
        sessionTokenData: SessionTokenData,
        response: Response<BaseResponse<SessionTokenResponse>>
    ) {
        if (response.code() == 200 && response.body() != null) {
            interactor.callback.onSuccess(
                sessionTokenData.mapFromResponse(response.body()?.data)
            )
        } else {
            interactor.callback.onFailure(
                sessionTokenData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )!!
            )
        }
    }

    /**
     * Error path for fetchSessionToken. The mapped value is asserted non-null with !! before
     * onClientFailure.
     */
    private fun handleSessionTokenError(
        interactor: GameRemoteInteractor,
        sessionTokenData: SessionTokenData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            sessionTokenData.mapFromResponse(null, false, e.message, e)!!
        )
    }

    /**
     * Loading-on for fetchOwnBadges.
     */
    private fun showOwnBadgesLoading(
        interactor: GameRemoteInteractor,
        userBadgeListData: UserBadgeListData
    ) {
        interactor.callback.onLoading(userBadgeListData.mapFromResponse(null, true))
    }

    private fun hideOwnBadgesLoading(interactor: GameRemoteInteractor,
                                     userBadgeListData: UserBadgeListData) {
        interactor.callback.onLoading(userBadgeListData.mapFromResponse(null, false))
    }

    /**
     * Same rules as the other badge handlers that check data: a 200 with null data becomes
     * onFailure with the parsed error-body message.
     */
    private fun handleOwnBadgesResponse(
        interactor: GameRemoteInteractor,
        userBadgeListData: UserBadgeListData,
        response: Response<BaseResponse<ProfileBadgeResponse>>
    ) {
        interactor.callback.onLoading(userBadgeListData.mapFromResponse(null, false))
        if (response.code() == 200 && response.body()?.data != null) {
            interactor.callback.onSuccess(
                userBadgeListData.mapFromResponse(response.body()?.data)
            )
        } else {
            interactor.callback.onFailure(
                userBadgeListData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * Error path for fetchOwnBadges; loading is cleared afterwards by doFinally.
     */
    private fun handleOwnBadgesError(
        interactor: GameRemoteInteractor,
        userBadgeListData: UserBadgeListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            userBadgeListData.mapFromResponse(null, false, e.message, e)
        )
    }

    /**
     * Loading-on for fetchBadgeData.
     */
    private fun showBadgeDataLoading(
        interactor: GameRemoteInteractor,
        userBadgeListData: UserBadgeListData
    ) {
        interactor.callback.onLoading(userBadgeListData.mapFromResponse(null, true))
    }

    private fun hideBadgeDataLoading(interactor: GameRemoteInteractor,
                                     userBadgeListData: UserBadgeListData) {
        interactor.callback.onLoading(userBadgeListData.mapFromResponse(null, false))
    }

    /**
     * Unlike the other badge handlers, this one checks the body and not data. For example, a 200
     * whose data is null is a success here but a failure in handleUserBadgesResponse.
     */
    private fun handleBadgeDataResponse(
        interactor: GameRemoteInteractor,
        userBadgeListData: UserBadgeListData,
        response: Response<BaseResponse<ProfileBadgeResponse>>
    ) {
        interactor.callback.onLoading(userBadgeListData.mapFromResponse(null, false))
        if (response.code() == 200 && response.body() != null) {
            interactor.callback.onSuccess(
                userBadgeListData.mapFromResponse(response.body()?.data)
            )
        } else {
            interactor.callback.onFailure(
                userBadgeListData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * Error path for fetchBadgeData; loading is cleared afterwards by doFinally.
     */
    private fun handleBadgeDataError(
        interactor: GameRemoteInteractor,
        userBadgeListData: UserBadgeListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            userBadgeListData.mapFromResponse(null, false, e.message, e)
        )
    }

    /**
     * Loading-on for fetchSubscription.
     */
    private fun showSubscriptionLoading(
        interactor: GameRemoteInteractor,
        cloudGamingSubscriptionData: CloudGamingSubscriptionData
    ) {
        interactor.callback.onLoading(cloudGamingSubscriptionData.mapFromResponse(null, true))
    }

    private fun hideSubscriptionLoading(interactor: GameRemoteInteractor,
                                        cloudGamingSubscriptionData: CloudGamingSubscriptionData) {
        interactor.callback.onLoading(cloudGamingSubscriptionData.mapFromResponse(null, false))
    }

    /**
     * Accepts any 2xx, then needs a body and status.code 0. A non-2xx passes its message through
     * the parameter named message, with the fallback "No Error Message" and no status code. For
     * example, a 503 with no parsable body yields just that text.
     */
    private fun handleSubscriptionResponse(
        interactor: GameRemoteInteractor,
        cloudGamingSubscriptionData: CloudGamingSubscriptionData,
        response: Response<BaseResponse<CloudGamingSubscriptionResponse>>
    ) {
        interactor.callback.onLoading(cloudGamingSubscriptionData.mapFromResponse(null, false))
        if (response.isSuccessful) {
            if (response.body() != null) {
                if (response.body()?.status != null && response.body()?.status?.code == 0) {
                    interactor.callback.onSuccess(
                        cloudGamingSubscriptionData.mapFromResponse(response.body()?.data)
                    )
                } else {
                    interactor.callback.onFailure(
                        cloudGamingSubscriptionData.mapFromResponse(null, false, response.body()?.status?.message ?: "No Error Message")!!
                    )
                }
            } else {
                interactor.callback.onFailure(
                    cloudGamingSubscriptionData.mapFromResponse(null, false, "No Response Body")!!
                )
            }
        } else {
            interactor.callback.onFailure(
                cloudGamingSubscriptionData.mapFromResponse(
                    message = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message ?: "No Error Message"
                )!!
            )
        }
    }

    /**
     * Uses localizedMessage, which for a plain Throwable returns the same text as message. It
     * clears loading before reporting, and doFinally clears it again.
     */
    private fun handleSubscriptionError(
        interactor: GameRemoteInteractor,
        cloudGamingSubscriptionData: CloudGamingSubscriptionData,
        e: Throwable
    ) {
        interactor.callback.onLoading(cloudGamingSubscriptionData.mapFromResponse(null, false))
        e.printStackTrace()
        interactor.callback.onClientFailure(
            cloudGamingSubscriptionData.mapFromResponse(null, false, e.localizedMessage, e)!!
        )
    }

    /**
     * Loading-on for fetchGameplay.
     */
    private fun showGameplayLoading(
        interactor: GameRemoteInteractor,
        cloudGamingGameplayData: CloudGamingGameplayData
    ) {
        interactor.callback.onLoading(cloudGamingGameplayData.mapFromResponse(null, true))
    }

    private fun hideGameplayLoading(interactor: GameRemoteInteractor,
                                    cloudGamingGameplayData: CloudGamingGameplayData) {
        interactor.callback.onLoading(cloudGamingGameplayData.mapFromResponse(null, false))
    }

    /**
     * Only status 200 counts as a response here, so a 201 goes to the error-body branch. When
     * status.code is non-zero, the body's message is passed without a fallback and may be null.
     */
    private fun handleGameplayResponse(
        interactor: GameRemoteInteractor,
        cloudGamingGameplayData: CloudGamingGameplayData,
        response: Response<BaseResponse<CloudGamingGameplayResponse>>
    ) {
        interactor.callback.onLoading(cloudGamingGameplayData.mapFromResponse(null, false))
        if (response.code() == 200) {
            if (response.body() != null) {
                if (response.body()?.status != null && response.body()?.status?.code == 0) {
                    interactor.callback.onSuccess(
                        cloudGamingGameplayData.mapFromResponse(response.body()?.data)
                    )
                } else {
                    interactor.callback.onFailure(
                        cloudGamingGameplayData.mapFromResponse(null, false, response.body()?.status?.message)!!
                    )
                }
            } else {
                interactor.callback.onFailure(
                    cloudGamingGameplayData.mapFromResponse(null, false, "No Response Body")!!
                )
            }
        } else {
            interactor.callback.onFailure(
                cloudGamingGameplayData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )!!
            )
        }
    }

    /**
     * Clears loading, prints, then reports with localizedMessage; doFinally sends a further
     * loading-false afterwards.
     */
    private fun handleGameplayError(
        interactor: GameRemoteInteractor,
        cloudGamingGameplayData: CloudGamingGameplayData,
        e: Throwable
    ) {
        interactor.callback.onLoading(cloudGamingGameplayData.mapFromResponse(null, false))
        e.printStackTrace()
        interactor.callback.onClientFailure(
            cloudGamingGameplayData.mapFromResponse(null, false, e.localizedMessage, e)!!
        )
    }

    /**
     * Loading-on for fetchGameInfoDetail, which is cleared only by its two handlers.
     */
    private fun showGameInfoDetailLoading(
        interactor: GameRemoteInteractor,
        gameInfoData: GameInfoData
    ) {
        interactor.callback.onLoading(gameInfoData.mapFromResponse(null, true))
    }

    /**
     * Success hands back the caller's own gameInfoData, unchanged, because the body is typed Any.
     * Failure fallbacks match handleGameInfoAddResponse; for example, a 403 with no parsable body
     * gives "403 : No Error Message".
     */
    private fun handleGameInfoDetailResponse(
        interactor: GameRemoteInteractor,
        gameInfoData: GameInfoData,
        response: Response<BaseResponse<Any>>
    ) {
        interactor.callback.onLoading(gameInfoData.mapFromResponse(null, false))
        if (response.isSuccessful) {
            if (response.body() != null) {
                if (response.body()?.status != null && response.body()?.status?.code == 0) {
                    interactor.callback.onSuccess(gameInfoData)
                } else {
                    interactor.callback.onFailure(
                        gameInfoData.mapFromResponse(null, false, response.body()?.status?.message ?: "No Error Message")
                    )
                }
            } else {
                interactor.callback.onFailure(
                    gameInfoData.mapFromResponse(null, false, "No Response Body")
                )
            }
        } else {
            interactor.callback.onFailure(
                gameInfoData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message ?: "${response.code()} : No Error Message"
                )
            )
        }
    }

    /**
     * Clears loading before reporting, since fetchGameInfoDetail has no doFinally.
     */
    private fun handleGameInfoDetailError(
        interactor: GameRemoteInteractor,
        gameInfoData: GameInfoData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onLoading(gameInfoData.mapFromResponse(null, false))
        interactor.callback.onClientFailure(
            gameInfoData.mapFromResponse(null, false, e.message, e)
        )
    }

    /**
     * Loading-on for searchGameInfo.
     */
    private fun showGameInfoSearchLoading(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData
    ) {
        interactor.callback.onLoading(gameInfoListData.mapFromResponse(null, true))
    }

    /**
     * The doFinally helper for searchGameInfo; it runs after every outcome.
     */
    private fun hideGameInfoSearchLoading(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData
    ) {
        interactor.callback.onLoading(gameInfoListData.mapFromResponse(null, false))
    }

    /**
     * Same 200-plus-body success rule as the other game-list handlers; null data inside the body
     * still succeeds.
     */
    private fun handleGameInfoSearchResponse(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData,
        response: Response<BaseResponse<GameInfoResponse>>
    ) {
        interactor.callback.onLoading(gameInfoListData.mapFromResponse(null, false))
        if (response.code() == 200 && response.body() != null) {
            interactor.callback.onSuccess(
                gameInfoListData.mapFromResponse(response.body()?.data)
            )
        } else {
            interactor.callback.onFailure(
                gameInfoListData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * Error path for searchGameInfo. It reports first and prints afterwards; loading is cleared by
     * doFinally.
     */
    private fun handleGameInfoSearchError(
        interactor: GameRemoteInteractor,
        gameInfoListData: GameInfoListData,
        e: Throwable
    ) {
        interactor.callback.onClientFailure(
            gameInfoListData.mapFromResponse(null, false, e.message, e)
        )
        e.printStackTrace()
    }

    /**
     * Loading-on for addGameStatus, which is cleared only by its two handlers.
     */
    private fun showGameAddStatusLoading(
        interactor: GameRemoteInteractor,
        gameInfoAddStatusData: GameInfoAddStatusData
    ) {
        interactor.callback.onLoading(gameInfoAddStatusData.mapFromResponse(null, true))
    }

    /**
     * Same checks and fallbacks as handleGameInfoAddResponse. On success the whole body, with its
     * status, goes to mapFromResponse.
     */
    private fun handleGameAddStatusResponse(
        interactor: GameRemoteInteractor,
        gameInfoAddStatusData: GameInfoAddStatusData,
        response: Response<BaseResponse<GameInfoResponse.GameInfo>>
    ) {
        interactor.callback.onLoading(gameInfoAddStatusData.mapFromResponse(null, false))
        if (response.isSuccessful) {
            if (response.body() != null) {
                if (response.body()?.status != null && response.body()?.status?.code == 0) {
                    interactor.callback.onSuccess(gameInfoAddStatusData.mapFromResponse(response.body()))
                } else {
                    interactor.callback.onFailure(
                        gameInfoAddStatusData.mapFromResponse(null, false, response.body()?.status?.message ?: "No Error Message")
                    )
                }
            } else {
                interactor.callback.onFailure(
                    gameInfoAddStatusData.mapFromResponse(null, false, "No Response Body")
                )
            }
        } else {
            interactor.callback.onFailure(
                gameInfoAddStatusData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message ?: "${response.code()} : No Error Message"
                )
            )
        }
    }

    /**
     * Uses localizedMessage, unlike handleGameInfoAddError, and clears loading because
     * addGameStatus has no doFinally.
     */
    private fun handleGameAddStatusError(
        interactor: GameRemoteInteractor,
        gameInfoAddStatusData: GameInfoAddStatusData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onLoading(gameInfoAddStatusData.mapFromResponse(null, false))
        interactor.callback.onClientFailure(
            gameInfoAddStatusData.mapFromResponse(null, false, e.localizedMessage, e)
        )
    }

    /**
     * Loading-on for fetchPreferredPostGames.
     */
    private fun showPreferredPostsLoading(
        interactor: GameRemoteInteractor,
        preferredPostGameListData: PreferredPostGameListData
    ) {
        interactor.callback.onLoading(preferredPostGameListData.mapFromResponse(null, true))
    }

    /**
     * The only loading-false for fetchPreferredPostGames, run from doFinally after the result.
     */
    private fun hidePreferredPostsLoading(
        interactor: GameRemoteInteractor,
        preferredPostGameListData: PreferredPostGameListData
    ) {
        interactor.callback.onLoading(preferredPostGameListData.mapFromResponse(null, false))
    }

    /**
     * Same checks as handlePreferredPostsPageResponse: status 200 and a body, then status.code 0,
     * with no fallback text for a non-zero code.
     */
    private fun handlePreferredPostsResponse(
        interactor: GameRemoteInteractor,
        preferredPostGameListData: PreferredPostGameListData,
        response: Response<BaseResponse<PreferredPostGamesResponse>>
    ) {
        if (response.code() == 200 && response.body() != null) {
            if (response.body()!!.status.code == 0) {
                interactor.callback.onSuccess(
                    preferredPostGameListData.mapFromResponse(response.body()?.data)
                )
            } else {
                interactor.callback.onFailure(
                    preferredPostGameListData.mapFromResponse(null, false, response.body()?.status?.message)
                )
            }
        } else {
            interactor.callback.onFailure(
                preferredPostGameListData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(
                        response.errorBody()?.charStream()
                    )?.status?.message
                )
            )
        }
    }

    /**
     * Error path for fetchPreferredPostGames; loading is cleared afterwards by
     * hidePreferredPostsLoading in doFinally.
     */
    private fun handlePreferredPostsError(
        interactor: GameRemoteInteractor,
        preferredPostGameListData: PreferredPostGameListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            preferredPostGameListData.mapFromResponse(null, false, e.message, e)
        )
    }


}
