/*
 * Starts tournament, calendar, count, leaderboard, game, platform and region requests through the
 * repository and reports each outcome to the injected InteractorCallback. Most fetch methods build
 * the same RxJava chain: doOnSubscribe reports loading true, doOnTerminate reports loading false,
 * the next handler sorts the Retrofit Response into onSuccess or onFailure, and the error handler
 * reports onClientFailure. Every request's Disposable goes to presenter.applyDisposable, and only
 * the tournament list one is also kept in disposable so that onCompleted can cancel it. The model
 * object passed in supplies the request parameters and, through mapFromResponse, builds every
 * result sent to the callback.
 */
package tournament3

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.request.matchmaking.FindTeammateLocationCollectionRequest
import id.co.obrolia.data.remote.request.my_badges.MyBadgesHistoryPointRequest
import id.co.obrolia.data.remote.request.tournament.game.TournamentGameCollectionRequest
import id.co.obrolia.data.remote.request.tournament.game_feed.TournamentByGameFeedRequest
import id.co.obrolia.data.remote.request.tournament.region.TournamentRegionCollectionRequest
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse
import id.co.obrolia.data.remote.response.esport.TournamentResponse
import id.co.obrolia.data.remote.response.leaderboard_v3.LeaderboardPointCollectionResponse
import id.co.obrolia.data.remote.response.leaderboard_v3.LeaderboardPointResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.UserLeaderboardHistoryPointDetailResponse
import id.co.obrolia.data.remote.response.tournament_v3.TournamentCountResponse
import id.co.obrolia.data.remote.response.tournament_v3.platform.TournamentPlatformCollectionResponse
import id.co.obrolia.model.game.GameListData
import id.co.obrolia.model.leaderboard_v3.LeaderboardPointData
import id.co.obrolia.model.leaderboard_v3.LeaderboardPointListData
import id.co.obrolia.model.leaderboard_v3.UserLeaderboardHistoryPointListData
import id.co.obrolia.model.platform_v3.PlatformListData
import id.co.obrolia.model.tournament_v3.TournamentListData
import id.co.obrolia.model.tournament_v3.calendar.TournamentCalendarListData
import id.co.obrolia.model.tournament_v3.count.TournamentCountData
import id.co.obrolia.model.tournament_v3.region_v3.RegionListData
import app.preference.AppPreference
import app.preference.Auth0Preference
import app.auth3.EsportTournamentRepository
import app.collection.InteractorCallback
import retrofit2.Response

/**
 * Holds no per-request state except disposable. The three dependencies below are taken from the
 * application component once, when the interactor is built, but the access token and language code
 * are read again each time a request is built. The private handlers get the interactor as an
 * explicit parameter, always this, and use it to reach callback and presenter.
 */
class DiscoverInteractor(
    private val presenter: BasePresenter,
    private val callback: InteractorCallback
) : TournamentCallback {

    // Only the tournament list request is kept here, so that onCompleted can cancel it
    private var disposable: io.reactivex.disposables.Disposable? = null

    /**
     * The streams it returns emit Retrofit Response objects, which every handler below takes as
     * Response<*> and inspects itself.
     */
    private val apiService: EsportTournamentRepository = AppApplication.getAppComponent().getEsportTournamentRepository()
    /**
     * accessToken is read when each chain is built, so a token that changes between calls is
     * picked up by the next request.
     */
    private val auth0Preference: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    /**
     * languageCode goes with the games, tournaments by game, platforms, regions and teammate
     * regions requests.
     */
    private val sessionPreference: AppPreference = AppApplication.getAppComponent().getAppPreference()

    /**
     * Requests one page of tournaments, filtered by status and the highlight value and ordered by
     * order and sort. A null pagination sends page 0 and limit 0, and a null isHighlight sends 0.
     * On success the response handler runs on the emitted item first, and doOnTerminate then
     * reports loading false. On an error doOnTerminate fires before the error reaches the
     * subscriber, so loading false comes before onTournamentListError.
     */
    override fun onTournamentsLoaded(tournamentListData: TournamentListData) {
        val tournamentsDisposable = apiService.getTournaments(
            auth0Preference.accessToken,
            tournamentListData.pagination?.currentPage ?: 0,
            tournamentListData.pagination?.pageLimit ?: 0,
            tournamentListData.status,
            tournamentListData.isHighlight?.toInt() ?: 0,
            tournamentListData.order,
            tournamentListData.sort
        )
            .doOnSubscribe { subscription -> onTournamentListLoadingStart(this, tournamentListData, subscription) }
            .doOnTerminate { onTournamentListLoadingEnd(this, tournamentListData) }
            .subscribe(
                { response -> onTournamentListResponse(this, tournamentListData, response) },
                { e -> onTournamentListError(this, tournamentListData, e) }
            )
        // Kept so that onCompleted can cancel it. A second call overwrites the reference, so the
        // earlier request can then be reached only through the presenter.
        disposable = tournamentsDisposable

        // Registered with the presenter like every other request here. The field above is an extra
        // reference and does not replace this registration.
        presenter.applyDisposable(tournamentsDisposable)

    }

    /**
     * Fetches one page of a calendar month. month and year go through toInt, and each is sent as 0
     * when null. For example, a model with neither value asks for month 0 of year 0. Pagination
     * defaults to page 0 and limit 0 in the same way.
     */
    override fun onCalendarLoaded(tournamentListData: TournamentCalendarListData) {
        presenter.applyDisposable(
            apiService.getTournamentCalendar(
                auth0Preference.accessToken,
                tournamentListData.month?.toInt() ?: 0,
                tournamentListData.year?.toInt() ?: 0,
                tournamentListData.pagination?.currentPage ?: 0,
                tournamentListData.pagination?.pageLimit ?: 0
            )
                .doOnSubscribe { subscription -> onCalendarLoadingStart(this, tournamentListData, subscription) }
                .doOnTerminate { onCalendarLoadingEnd(this, tournamentListData) }
                .subscribe(
                    { response -> onCalendarResponse(this, tournamentListData, response) },
                    { e -> onCalendarError(this, tournamentListData, e) }
                )
        )

    }

    /**
     * Calls getTournamentTeamMemberCount with only the access token. No field of tournamentCount
     * shapes the request. The model only builds the loading, success and failure results, through
     * the onTournamentCountPost handlers.
     */
    override fun onTournamentCount(tournamentCount: TournamentCountData) {
        presenter.applyDisposable(
            apiService.getTournamentTeamMemberCount(auth0Preference.accessToken)
                .doOnSubscribe { subscription -> onTournamentCountPostLoadingStart(this, tournamentCount, subscription) }
                .doOnTerminate { onTournamentCountPostLoadingEnd(this, tournamentCount) }
                .subscribe(
                    { response -> onTournamentCountPosted(this, tournamentCount, response) },
                    { e -> onTournamentCountPostError(this, tournamentCount, e) }
                )
        )
    }

    /**
     * Sends tournamentCount.isActive as it is, null included, and reports through the
     * onTournamentCount handlers. These handlers have the same logic as the team member count path
     * but are separate methods.
     */
    override fun onTournamentCountRefreshed(tournamentCount: TournamentCountData) {
        presenter.applyDisposable(
            apiService.getTournamentCount(
                auth0Preference.accessToken,
                tournamentCount.isActive
            )
                .doOnSubscribe { subscription -> onTournamentCountLoadingStart(this, tournamentCount, subscription) }
                .doOnTerminate { onTournamentCountLoadingEnd(this, tournamentCount) }
                .subscribe(
                    { response -> onTournamentCountResponse(this, tournamentCount, response) },
                    { e -> onTournamentCountError(this, tournamentCount, e) }
                )
        )
    }

    /**
     * Only the access token is sent. leaderboardPointData does not shape the request and is used
     * only to build the results.
     */
    override fun onLeaderboardPointLoaded(leaderboardPointData: LeaderboardPointData) {
        presenter.applyDisposable(
            apiService.getLeaderboardUserPoint(auth0Preference.accessToken)
                .doOnSubscribe { subscription -> onLeaderboardPointLoadingStart(this, leaderboardPointData, subscription) }
                .doOnTerminate { onLeaderboardPointLoadingEnd(this, leaderboardPointData) }
                .subscribe(
                    { response -> onLeaderboardPointResponse(this, leaderboardPointData, response) },
                    { e -> onLeaderboardPointError(this, leaderboardPointData, e) }
                )
        )

    }

    /**
     * Passes pageLimit before currentPage, which is the reverse of the order onTournamentsLoaded
     * uses for getTournaments, followed by three null arguments. Each pagination value is sent as
     * 0 when pagination is null.
     */
    override fun onLeaderboardPointsLoaded(leaderboardPointListData: LeaderboardPointListData) {
        presenter.applyDisposable(
            apiService.getLeaderboardPoints(
                auth0Preference.accessToken,
                leaderboardPointListData.pagination?.pageLimit ?: 0,
                leaderboardPointListData.pagination?.currentPage ?: 0,
                null, null, null
            )
                .doOnSubscribe { subscription ->
                    onLeaderboardPointListLoadingStart(
                        this,
                        leaderboardPointListData,
                        subscription
                    )
                }
                .doOnTerminate { onLeaderboardPointListLoadingEnd(this, leaderboardPointListData) }
                .subscribe(
                    { response -> onLeaderboardPointListResponse(this, leaderboardPointListData, response) },
                    { e -> onLeaderboardPointListError(this, leaderboardPointListData, e) }
                )
        )

    }

    /**
     * The request object arrives ready-made, unlike in the overrides above, and data only shapes
     * the results. The language code is sent along with the token.
     */
    override fun onGamesLoaded(
        request: TournamentGameCollectionRequest,
        data: GameListData
    ) {
        presenter.applyDisposable(
            apiService.getTournamentGames(request, auth0Preference.accessToken, sessionPreference.languageCode)
                .doOnSubscribe { subscription -> onGameListLoadingStart(this, data, subscription) }
                .doOnTerminate { onGameListLoadingEnd(this, data) }
                .subscribe(
                    { response -> onGameListResponse(this, data, response) },
                    { e -> onGameListError(this, data, e) }
                )
        )
    }

    /**
     * Has four outcomes. HTTP 200 with a body and status code 0 sends non-null data to onSuccess,
     * and null data to onFailure with an empty message. HTTP 200 with a body but any other status
     * sends the body's status message, possibly null, to onFailure. Any other HTTP code, or a 200
     * with no body, sends the message that presenter.getStatusMessage parses from the error body.
     */
    private fun onLeaderboardPointResponse(
        interactor: DiscoverInteractor,
        leaderboardPointData: LeaderboardPointData,
        response: Response<*>
    ) {
        // Only exactly 200 passes. A 201 or 204, which Retrofit counts as successful, falls to the
        // error-body branch.
        if (response.code() == 200 && response.body() != null) {
            // as? yields null when the body is not a BaseResponse, so status is null and the
            // request lands in the status-message branch. Status code 0 is the success value for
            // the body envelope in every handler of this class.
            if ((response.body() as? BaseResponse<*>)?.status != null && (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                (response.body() as? BaseResponse<LeaderboardPointResponse>)?.data?.let {
                    // The type argument of the cast is erased at runtime, so only BaseResponse
                    // itself is checked. data reaches mapFromResponse without its own type being
                    // checked.
                    interactor.callback.onSuccess(
                        leaderboardPointData.mapFromResponse(
                            (response.body() as? BaseResponse<LeaderboardPointResponse>)?.data
                        )
                    )
                    // Without this return, the no-data failure below would also fire right after a
                    // success.
                    return
                }

                //NoData
                interactor.callback.onFailure(
                    leaderboardPointData.mapFromResponse(
                        null,
                        message = ""
                    )!!
                )
                return
            } else {
                // The !! asserts that mapFromResponse returned a result. A null result throws
                // NullPointerException here instead of reaching the callback. The same holds for
                // every failure report below.
                interactor.callback.onFailure(
                    leaderboardPointData.mapFromResponse(
                        message = (response.body() as? BaseResponse<*>)?.status?.message
                    )!!
                )
                return
            }

        } else {
            // Retrofit leaves errorBody() null for a 200 response, so a 200 with no body gives
            // getStatusMessage a null reader.
            interactor.callback.onFailure(
                leaderboardPointData.mapFromResponse(
                    message = interactor.presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                )!!
            )

        }
    }

    /**
     * Only thrown errors arrive here, such as transport or conversion failures; HTTP error codes
     * do not. It prints the trace and reports onClientFailure with loading false and
     * localizedMessage. doOnTerminate has already reported loading false before this runs.
     */
    private fun onLeaderboardPointError(
        interactor: DiscoverInteractor,
        leaderboardPointData: LeaderboardPointData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            leaderboardPointData.mapFromResponse(null, false, e.localizedMessage, e)!!
        )
    }

    /**
     * Uses isSuccessful, so any 2xx code passes where most handlers here require exactly 200. A
     * 2xx with no body reports the fixed text No Response Body instead of parsing the error body.
     * Failure messages always have text: a missing status message becomes No Error Message, and an
     * error body that yields no message becomes the HTTP code, for example the text 500.
     */
    private fun onGameListResponse(
        interactor: DiscoverInteractor,
        data: GameListData,
        response: Response<*>
    ) {
        if (response.isSuccessful) {
            if (response.body() != null) {
                // Unlike the leaderboard point path, null data is not treated as a failure here.
                // It is passed to mapFromResponse as it is.
                if ((response.body() as? BaseResponse<*>)?.status != null && (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                    interactor.callback.onSuccess(
                        data.mapFromResponse(
                            (response.body() as? BaseResponse<EsportGamesResponse>)?.data
                        )
                    )
                } else {
                    interactor.callback.onFailure(
                        data.mapFromResponse(
                            s = (response.body() as? BaseResponse<*>)?.status?.message ?: "No Error Message"
                        )!!
                    )
                }
            } else {
                interactor.callback.onFailure(
                    data.mapFromResponse(null, false, "No Response Body")!!
                )
            }
        } else {
            interactor.callback.onFailure(
                data.mapFromResponse(
                    s = interactor.presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                        ?: response.code().toString()
                )!!
            )
        }
    }

    /**
     * Uses e.message, where several other handlers use localizedMessage. The two are equal unless
     * the Throwable subclass overrides getLocalizedMessage.
     */
    private fun onGameListError(
        interactor: DiscoverInteractor,
        data: GameListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            data.mapFromResponse(null, false, e.message, e)!!
        )
    }

    /**
     * Follows the same 200-and-body rule as onLeaderboardPointResponse, but success passes data on
     * even when it is null. Neither failure branch supplies a default text, so the message may be
     * null.
     */
    private fun onCalendarResponse(
        interactor: DiscoverInteractor,
        tournamentListData: TournamentCalendarListData,
        response: Response<*>
    ) {
        if (response.code() == 200 && response.body() != null) {
            if ((response.body() as? BaseResponse<*>)?.status != null && (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                interactor.callback.onSuccess(
                    tournamentListData.mapFromResponse((response.body() as? BaseResponse<TournamentResponse>)?.data)
                )
            } else {
                interactor.callback.onFailure(
                    tournamentListData.mapFromResponse(errorMessage = (response.body() as? BaseResponse<*>)?.status?.message)!!
                )
            }
        } else {
            interactor.callback.onFailure(
                tournamentListData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                )!!
            )

        }
    }

    /**
     * Prints the trace and reports onClientFailure with loading false. doOnTerminate has already
     * sent loading false for this request.
     */
    private fun onCalendarError(
        interactor: DiscoverInteractor,
        tournamentListData: TournamentCalendarListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            tournamentListData.mapFromResponse(null, false, e.localizedMessage, e)!!
        )
    }

    /**
     * Has the same logic as onCalendarResponse over TournamentListData. data is read as a
     * TournamentResponse, the same type the by-game path reads.
     */
    private fun onTournamentListResponse(
        interactor: DiscoverInteractor,
        tournamentListData: TournamentListData,
        response: Response<*>
    ) {
        if (response.code() == 200 && response.body() != null) {
            if ((response.body() as? BaseResponse<*>)?.status != null && (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                interactor.callback.onSuccess(
                    tournamentListData.mapFromResponse((response.body() as? BaseResponse<TournamentResponse>)?.data)
                )
            } else {
                interactor.callback.onFailure(
                    tournamentListData.mapFromResponse(errorMessage = (response.body() as? BaseResponse<*>)?.status?.message)!!
                )
            }
        } else {
            interactor.callback.onFailure(
                tournamentListData.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                )!!
            )

        }
    }

    /**
     * Only the request started by onTournamentsLoaded reports here. fetchTournamentsByGame has its
     * own error handler over the same model type.
     */
    private fun onTournamentListError(
        interactor: DiscoverInteractor,
        tournamentListData: TournamentListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            tournamentListData.mapFromResponse(null, false, e.localizedMessage, e)!!
        )
    }

    /**
     * The loading helpers carry no data or message. Each only calls onLoading with
     * mapFromResponse(null, true) at subscription or mapFromResponse(null, false) at termination.
     */
    private fun onGameListLoadingStart(
        interactor: DiscoverInteractor,
        data: GameListData,
        subscription: org.reactivestreams.Subscription
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null, true))
    }

    /**
     * Runs from doOnTerminate. It fires after a successful response has been handled and before an
     * error is handled. It does not fire at all when the request is disposed before it finishes.
     */
    private fun onGameListLoadingEnd(
        interactor: DiscoverInteractor,
        data: GameListData
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null, false))
    }

    /**
     * Fires once, when the chain from onLeaderboardPointLoaded is subscribed.
     */
    private fun onLeaderboardPointLoadingStart(
        interactor: DiscoverInteractor,
        leaderboardPointData: LeaderboardPointData,
        subscription: org.reactivestreams.Subscription
    ) {
        interactor.callback.onLoading(leaderboardPointData.mapFromResponse(null, true))
    }

    /**
     * This is the only loading false for a leaderboard point request, because
     * onLeaderboardPointResponse does not send one itself.
     */
    private fun onLeaderboardPointLoadingEnd(
        interactor: DiscoverInteractor,
        leaderboardPointData: LeaderboardPointData
    ) {
        interactor.callback.onLoading(leaderboardPointData.mapFromResponse(null, false))
    }

    private fun onLeaderboardPointListLoadingStart(
        interactor: DiscoverInteractor,
        leaderboardPointListData: LeaderboardPointListData,
        subscription: org.reactivestreams.Subscription
    ) {
        interactor.callback.onLoading(leaderboardPointListData.mapFromResponse(null, true))
    }

    private fun onLeaderboardPointListLoadingEnd(
        interactor: DiscoverInteractor,
        leaderboardPointListData: LeaderboardPointListData
    ) {
        interactor.callback.onLoading(leaderboardPointListData.mapFromResponse(null, false))
    }

    /**
     * Uses the same rules as onCalendarResponse. The model takes the failure text as message, and
     * data is read as LeaderboardPointCollectionResponse and passed on even when it is null.
     */
    private fun onLeaderboardPointListResponse(
        interactor: DiscoverInteractor,
        leaderboardPointListData: LeaderboardPointListData,
        response: Response<*>
    ) {
        if (response.code() == 200 && response.body() != null) {
            if ((response.body() as? BaseResponse<*>)?.status != null && (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                interactor.callback.onSuccess(
                    leaderboardPointListData.mapFromResponse(
                        (response.body() as? BaseResponse<LeaderboardPointCollectionResponse>)?.data
                    )
                )
            } else {
                interactor.callback.onFailure(
                    leaderboardPointListData.mapFromResponse(
                        message = (response.body() as? BaseResponse<*>)?.status?.message
                    )!!
                )
            }
        } else {
            interactor.callback.onFailure(
                leaderboardPointListData.mapFromResponse(
                    message = interactor.presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                )!!
            )

        }
    }

    /**
     * Reports onClientFailure with loading false and localizedMessage after printing the trace.
     */
    private fun onLeaderboardPointListError(
        interactor: DiscoverInteractor,
        leaderboardPointListData: LeaderboardPointListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            leaderboardPointListData.mapFromResponse(null, false, e.localizedMessage, e)!!
        )
    }

    /**
     * This pair reports loading only for onTournamentsLoaded. fetchTournamentsByGame reports
     * through its own pair, even though both use TournamentListData.
     */
    private fun onTournamentListLoadingStart(
        interactor: DiscoverInteractor,
        tournamentListData: TournamentListData,
        subscription: org.reactivestreams.Subscription
    ) {
        interactor.callback.onLoading(tournamentListData.mapFromResponse(null, true))
    }

    private fun onTournamentListLoadingEnd(
        interactor: DiscoverInteractor,
        tournamentListData: TournamentListData
    ) {
        interactor.callback.onLoading(tournamentListData.mapFromResponse(null, false))
    }

    /**
     * Fires when the chain from onCalendarLoaded is subscribed, before any response arrives.
     */
    private fun onCalendarLoadingStart(
        interactor: DiscoverInteractor,
        tournamentListData: TournamentCalendarListData,
        subscription: org.reactivestreams.Subscription
    ) {
        interactor.callback.onLoading(tournamentListData.mapFromResponse(null, true))
    }

    private fun onCalendarLoadingEnd(
        interactor: DiscoverInteractor,
        tournamentListData: TournamentCalendarListData
    ) {
        interactor.callback.onLoading(tournamentListData.mapFromResponse(null, false))
    }

    /**
     * The active-count request and the team member count request each have their own loading pair,
     * although both build results from the same TournamentCountData.
     */
    private fun onTournamentCountLoadingStart(
        interactor: DiscoverInteractor,
        tournamentCount: TournamentCountData,
        subscription: org.reactivestreams.Subscription
    ) {
        interactor.callback.onLoading(tournamentCount.mapFromResponse(null, true))
    }

    private fun onTournamentCountLoadingEnd(
        interactor: DiscoverInteractor,
        tournamentCount: TournamentCountData
    ) {
        interactor.callback.onLoading(tournamentCount.mapFromResponse(null, false))
    }

    /**
     * Applies the 200, body and status 0 rule. data is read as TournamentCountResponse and passed
     * on even when it is null, and the failure messages have no default text.
     */
    private fun onTournamentCountResponse(
        interactor: DiscoverInteractor,
        tournamentCount: TournamentCountData,
        response: Response<*>
    ) {
        if (response.code() == 200 && response.body() != null) {
            if ((response.body() as? BaseResponse<*>)?.status != null && (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                interactor.callback.onSuccess(
                    tournamentCount.mapFromResponse(
                        (response.body() as? BaseResponse<TournamentCountResponse>)?.data
                    )
                )
            } else {
                interactor.callback.onFailure(
                    tournamentCount.mapFromResponse(
                        errorMessage = (response.body() as? BaseResponse<*>)?.status?.message
                    )!!
                )
            }
        } else {
            interactor.callback.onFailure(
                tournamentCount.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                )!!
            )

        }
    }

    /**
     * Prints the trace, then reports onClientFailure with loading false and localizedMessage.
     */
    private fun onTournamentCountError(
        interactor: DiscoverInteractor,
        tournamentCount: TournamentCountData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            tournamentCount.mapFromResponse(null, false, e.localizedMessage, e)!!
        )
    }

    /**
     * Loading start for the getTournamentTeamMemberCount request from onTournamentCount.
     */
    private fun onTournamentCountPostLoadingStart(
        interactor: DiscoverInteractor,
        tournamentCount: TournamentCountData,
        subscription: org.reactivestreams.Subscription
    ) {
        interactor.callback.onLoading(tournamentCount.mapFromResponse(null, true))
    }

    private fun onTournamentCountPostLoadingEnd(
        interactor: DiscoverInteractor,
        tournamentCount: TournamentCountData
    ) {
        interactor.callback.onLoading(tournamentCount.mapFromResponse(null, false))
    }

    /**
     * Handles the getTournamentTeamMemberCount result. Its branches match
     * onTournamentCountResponse, and it also reads the data as TournamentCountResponse.
     */
    private fun onTournamentCountPosted(
        interactor: DiscoverInteractor,
        tournamentCount: TournamentCountData,
        response: Response<*>
    ) {
        if (response.code() == 200 && response.body() != null) {
            if ((response.body() as? BaseResponse<*>)?.status != null && (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                interactor.callback.onSuccess(
                    tournamentCount.mapFromResponse(
                        (response.body() as? BaseResponse<TournamentCountResponse>)?.data
                    )
                )
            } else {
                interactor.callback.onFailure(
                    tournamentCount.mapFromResponse(
                        errorMessage = (response.body() as? BaseResponse<*>)?.status?.message
                    )!!
                )
            }
        } else {
            interactor.callback.onFailure(
                tournamentCount.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                )!!
            )

        }
    }

    /**
     * Error path for the team member count request. It reports onClientFailure after printing the
     * trace.
     */
    private fun onTournamentCountPostError(
        interactor: DiscoverInteractor,
        tournamentCount: TournamentCountData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            tournamentCount.mapFromResponse(null, false, e.localizedMessage, e)!!
        )
    }

    /**
     * Asks for a page of 25 history entries. The page number comes from presenter.getPage() when
     * the chain is built, so paging follows the presenter's counter and not data. Both
     * doOnTerminate and onLeaderboardHistoryResponse send loading false, so a successful request
     * reports it twice.
     */
    fun fetchLeaderboardHistory(
        request: MyBadgesHistoryPointRequest,
        data: UserLeaderboardHistoryPointListData
    ) {
        presenter.applyDisposable(
            apiService.getUserHistoryPoint(
                auth0Preference.accessToken,
                request, 25, presenter.getPage()
            )
                .doOnSubscribe { subscription -> onLeaderboardHistoryLoadingStart(this, data, subscription) }
                .doOnTerminate { onLeaderboardHistoryLoadingEnd(this, data) }
                .subscribe(
                    { response -> onLeaderboardHistoryResponse(this, data, response) },
                    { e -> onLeaderboardHistoryError(this, data, e) }
                )
        )

    }

    /**
     * Sends loading false before looking at the response. Otherwise it follows onGameListResponse:
     * any 2xx passes, a missing body has its own No Response Body case, No Error Message replaces
     * a missing status message, and the HTTP code text is used when the error body yields no
     * message.
     */
    private fun onLeaderboardHistoryResponse(
        interactor: DiscoverInteractor,
        data: UserLeaderboardHistoryPointListData,
        response: Response<*>
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null, false))

        if (response.isSuccessful) {
            if (response.body() != null) {
                if ((response.body() as? BaseResponse<*>)?.status != null && (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                    interactor.callback.onSuccess(
                        data.mapFromResponse(
                            (response.body() as? BaseResponse<UserLeaderboardHistoryPointDetailResponse>)?.data
                        )
                    )
                } else {
                    interactor.callback.onFailure(
                        data.mapFromResponse(
                            message = (response.body() as? BaseResponse<*>)?.status?.message ?: "No Error Message"
                        )!!
                    )
                }
            } else {
                interactor.callback.onFailure(
                    data.mapFromResponse(null, false, "No Response Body")!!
                )
            }
        } else {
            interactor.callback.onFailure(
                data.mapFromResponse(
                    message = interactor.presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                        ?: response.code().toString()
                )!!
            )
        }
    }

    /**
     * Uses e.message and prints the trace. No extra loading false is sent here, because
     * doOnTerminate has already sent it.
     */
    private fun onLeaderboardHistoryError(
        interactor: DiscoverInteractor,
        data: UserLeaderboardHistoryPointListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            data.mapFromResponse(null, false, e.message, e)!!
        )
    }

    private fun onLeaderboardHistoryLoadingStart(
        interactor: DiscoverInteractor,
        data: UserLeaderboardHistoryPointListData,
        subscription: org.reactivestreams.Subscription
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null, true))
    }

    private fun onLeaderboardHistoryLoadingEnd(
        interactor: DiscoverInteractor,
        data: UserLeaderboardHistoryPointListData
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null, false))
    }

    /**
     * Sends a prepared request together with the token and language code, and data only shapes the
     * results. It is not stored in disposable, so onCompleted does not cancel it.
     */
    fun fetchTournamentsByGame(
        request: TournamentByGameFeedRequest,
        data: TournamentListData
    ) {
        presenter.applyDisposable(
            apiService.getTournamentsByGame(request, auth0Preference.accessToken, sessionPreference.languageCode)
                .doOnSubscribe { subscription -> onTournamentByGameLoadingStart(this, data, subscription) }
                .doOnTerminate { onTournamentByGameLoadingEnd(this, data) }
                .subscribe(
                    { response -> onTournamentByGameResponse(this, data, response) },
                    { e -> onTournamentByGameError(this, data, e) }
                )
        )
    }

    /**
     * Follows the same pattern as onLeaderboardHistoryResponse, including the early loading false.
     * The model's failure parameter here is errorMessage.
     */
    private fun onTournamentByGameResponse(
        interactor: DiscoverInteractor,
        data: TournamentListData,
        response: Response<*>
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null, false))
        if (response.isSuccessful) {
            if (response.body() != null) {
                if ((response.body() as? BaseResponse<*>)?.status != null && (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                    interactor.callback.onSuccess(
                        data.mapFromResponse(
                            (response.body() as? BaseResponse<TournamentResponse>)?.data
                        )
                    )
                } else {
                    interactor.callback.onFailure(
                        data.mapFromResponse(
                            errorMessage = (response.body() as? BaseResponse<*>)?.status?.message ?: "No Error Message"
                        )!!
                    )
                }
            } else {
                interactor.callback.onFailure(
                    data.mapFromResponse(null, false, "No Response Body")!!
                )
            }
        } else {
            interactor.callback.onFailure(
                data.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                        ?: response.code().toString()
                )!!
            )
        }
    }

    /**
     * Reports onClientFailure with e.message after printing the trace.
     */
    private fun onTournamentByGameError(
        interactor: DiscoverInteractor,
        data: TournamentListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            data.mapFromResponse(null, false, e.message, e)!!
        )
    }

    /**
     * Fires on subscription of the by-game chain only.
     */
    private fun onTournamentByGameLoadingStart(
        interactor: DiscoverInteractor,
        data: TournamentListData,
        subscription: org.reactivestreams.Subscription
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null, true))
    }

    /**
     * Runs from doOnTerminate, after onTournamentByGameResponse has already sent its own loading
     * false on success.
     */
    private fun onTournamentByGameLoadingEnd(
        interactor: DiscoverInteractor,
        data: TournamentListData
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null, false))
    }

    /**
     * No request object: only the token and the language code are sent.
     */
    fun fetchPlatforms(data: PlatformListData) {
        presenter.applyDisposable(
            apiService.getTournamentPlatforms(auth0Preference.accessToken, sessionPreference.languageCode)
                .doOnSubscribe { subscription -> onPlatformListLoadingStart(this, data, subscription) }
                .doOnTerminate { onPlatformListLoadingEnd(this, data) }
                .subscribe(
                    { response -> onPlatformListResponse(this, data, response) },
                    { e -> onPlatformListError(this, data, e) }
                )
        )
    }

    /**
     * Each typed null cast gives the bare null a static type, so every mapFromResponse call
     * resolves against its TournamentPlatformCollectionResponse parameter. Any 2xx passes and
     * sends loading false early. A missing body reports No Response Body, while a failed status or
     * an error body with no message passes null with no default text.
     */
    private fun onPlatformListResponse(
        interactor: DiscoverInteractor,
        data: PlatformListData,
        response: Response<*>
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null as TournamentPlatformCollectionResponse?, false))

        if (response.isSuccessful) {
            if (response.body() != null) {
                if ((response.body() as? BaseResponse<*>)?.status != null && (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                    interactor.callback.onSuccess(
                        data.mapFromResponse(
                            (response.body() as? BaseResponse<TournamentPlatformCollectionResponse>)?.data
                        )
                    )
                } else {
                    interactor.callback.onFailure(
                        data.mapFromResponse(
                            response = null as TournamentPlatformCollectionResponse?, message = (response.body() as? BaseResponse<*>)?.status?.message
                        )!!
                    )
                }
            } else {
                // Passes null as the second argument here, where the other handlers pass false.
                interactor.callback.onFailure(
                    data.mapFromResponse(null as TournamentPlatformCollectionResponse?, null, "No Response Body")!!
                )
            }
        } else {
            interactor.callback.onFailure(
                data.mapFromResponse(
                    response = null as TournamentPlatformCollectionResponse?, message = interactor.presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                )!!
            )
        }
    }

    /**
     * Passes null for the second argument like the no-body branch above, along with e.message and
     * the Throwable.
     */
    private fun onPlatformListError(
        interactor: DiscoverInteractor,
        data: PlatformListData,
        e: Throwable
    ) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            data.mapFromResponse(null as TournamentPlatformCollectionResponse?, null, e.message, e)!!
        )
    }

    /**
     * Loading true for the platform request, built with the same typed null as the other platform
     * calls.
     */
    private fun onPlatformListLoadingStart(
        interactor: DiscoverInteractor,
        data: PlatformListData,
        subscription: org.reactivestreams.Subscription
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null as TournamentPlatformCollectionResponse?, true))
    }

    private fun onPlatformListLoadingEnd(
        interactor: DiscoverInteractor,
        data: PlatformListData
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null as TournamentPlatformCollectionResponse?, false))
    }

    /**
     * Sends the request, token and language code. It reports through the onRegionList handlers,
     * and fetchTeammateRegions also builds its results from RegionListData.
     */
    fun fetchRegions(request: TournamentRegionCollectionRequest, data: RegionListData) {
        presenter.applyDisposable(
            apiService.getRegionCollection(request, auth0Preference.accessToken, sessionPreference.languageCode)
                .doOnSubscribe { subscription -> onRegionListLoadingStart(this, data, subscription) }
                .doOnTerminate { onRegionListLoadingEnd(this, data) }
                .subscribe(
                    { response -> onRegionListResponse(this, data, response) },
                    { e -> onRegionListError(this, data, e) }
                )
        )
    }

    /**
     * Sends loading false early and accepts any 2xx. A failed status passes the raw status
     * message, possibly null. An HTTP failure falls back to the code text, so a 403 with no
     * readable error body reports 403.
     */
    private fun onRegionListResponse(
        interactor: DiscoverInteractor,
        data: RegionListData,
        response: Response<*>
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null, false))

        if (response.isSuccessful) {
            if (response.body() != null) {
                if ((response.body() as? BaseResponse<*>)?.status != null && (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                    interactor.callback.onSuccess(
                        data.mapFromResponse(
                            (response.body() as? BaseResponse<EsportRegionResponse>)?.data
                        )
                    )
                } else {
                    interactor.callback.onFailure(
                        data.mapFromResponse(
                            errorMessage = (response.body() as? BaseResponse<*>)?.status?.message
                        )!!
                    )
                }
            } else {
                interactor.callback.onFailure(
                    data.mapFromResponse(null, false, "No Response Body")!!
                )
            }
        } else {
            interactor.callback.onFailure(
                data.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                        ?: response.code().toString()
                )!!
            )
        }
    }

    /**
     * Prints the trace and reports onClientFailure with e.message. doOnTerminate has already sent
     * loading false.
     */
    private fun onRegionListError(interactor: DiscoverInteractor, data: RegionListData, e: Throwable) {
        e.printStackTrace()
        interactor.callback.onClientFailure(
            data.mapFromResponse(null, false, e.message, e)!!
        )
    }

    /**
     * Fires on subscription of the region chain from fetchRegions.
     */
    private fun onRegionListLoadingStart(
        interactor: DiscoverInteractor,
        data: RegionListData,
        subscription: org.reactivestreams.Subscription
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null, true))
    }

    private fun onRegionListLoadingEnd(
        interactor: DiscoverInteractor,
        data: RegionListData
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null, false))
    }

    /**
     * Only loading start for teammate regions. Because fetchTeammateRegions has no doOnTerminate,
     * loading false comes from onTeammateRegionResponse and onTeammateRegionError.
     */
    private fun onTeammateRegionLoadingStart(interactor: DiscoverInteractor, data: RegionListData, subscription: org.reactivestreams.Subscription) {
        interactor.callback.onLoading(data.mapFromResponse(null, true))
    }

    /**
     * Follows the same pattern with getRegionFindTeammates but without doOnTerminate. Each of the
     * two handlers sends loading false at its start, and that is this request's only loading-end
     * signal. If the request is disposed before a result arrives, no loading false is sent.
     */
    fun fetchTeammateRegions(request: FindTeammateLocationCollectionRequest, data: RegionListData) {
        presenter.applyDisposable(
            apiService.getRegionFindTeammates(request, auth0Preference.accessToken, sessionPreference.languageCode)
                .doOnSubscribe { subscription ->
                    onTeammateRegionLoadingStart(
                        this,
                        data,
                        subscription
                    )
                }
                .subscribe(
                    { response -> onTeammateRegionResponse(this, data, response) },
                    { e -> onTeammateRegionError(this, data, e) }
                )
        )
    }

    /**
     * Any 2xx passes. A missing status message becomes No Error Message. An HTTP failure with no
     * parsed message becomes the code joined to that text, for example 404 : No Error Message.
     */
    private fun onTeammateRegionResponse(interactor: DiscoverInteractor, data: RegionListData, response: Response<*>) {
        interactor.callback.onLoading(data.mapFromResponse(null, false))

        if (response.isSuccessful) {
            if (response.body() != null) {
                if ((response.body() as? BaseResponse<*>)?.status != null && (response.body() as? BaseResponse<*>)?.status?.code == 0) {
                    interactor.callback.onSuccess(
                        data.mapFromResponse(
                            response = (response.body() as? BaseResponse<EsportRegionResponse>)?.data
                        )
                    )
                } else {
                    interactor.callback.onFailure(
                        data.mapFromResponse(
                            errorMessage = (response.body() as? BaseResponse<*>)?.status?.message ?: "No Error Message"
                        )!!
                    )
                }
            } else {
                interactor.callback.onFailure(
                    data.mapFromResponse(null, false, "No Response Body")!!
                )
            }
        } else {
            interactor.callback.onFailure(
                data.mapFromResponse(
                    errorMessage = interactor.presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                        ?: (response.code().toString() + " : " + "No Error Message")
                )!!
            )
        }
    }

    /**
     * Sends loading false itself first, because this chain has no doOnTerminate, then prints the
     * trace and reports onClientFailure with e.message.
     */
    private fun onTeammateRegionError(
        interactor: DiscoverInteractor,
        data: RegionListData,
        e: Throwable
    ) {
        interactor.callback.onLoading(data.mapFromResponse(null, false))
        e.printStackTrace()
        interactor.callback.onClientFailure(data.mapFromResponse(null, false, e.message, e)!!)
    }

    /**
     * Cancels only the latest tournament list request from onTournamentsLoaded. Every other
     * request, and any earlier tournament list request, stays with the presenter. A null
     * disposable, when nothing has been requested yet, or one already disposed skips the call.
     * Disposing skips doOnTerminate, so no loading false is reported for the cancelled request.
     */
    override fun onCompleted() {
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }
}
