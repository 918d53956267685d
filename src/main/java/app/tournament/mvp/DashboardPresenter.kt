/*
 * Builds dashboard requests and hands them to the interactor, then routes whatever comes back to
 * the view. Each public load method fills a fresh model object, sometimes with pagination, sort or
 * date fields, and passes it to the interactor. Outcomes arrive through the InteractorCallback
 * overrides as an untyped payload. Each override runs an if-else chain on the payload's runtime
 * type, and only the first matching branch runs. Every view call goes through view?., so nothing
 * happens when no view is attached.
 */
package app.tournament.mvp

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.tournament.game.TournamentGameCollectionRequest
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameListData
import id.co.obrolia.model.leaderboard_v3.LeaderboardPointData
import id.co.obrolia.model.leaderboard_v3.LeaderboardPointListData
import id.co.obrolia.model.tournament_v3.TournamentData
import id.co.obrolia.model.tournament_v3.TournamentListData
import id.co.obrolia.model.tournament_v3.calendar.TournamentCalendarListData
import id.co.obrolia.model.tournament_v3.count.TournamentCountData
import id.co.obrolia.model.tournament_v3.count.TournamentTeamMemberCountData
import tournament3.DiscoverInteractor
import app.collection.InteractorCallback
import tournament3.TournamentCallback

class DashboardPresenter : BasePresenterImpl<HomeView>(), InteractorCallback {

    /**
     * Created when the presenter is constructed, with the presenter itself as both arguments, so
     * it exists before any load method runs.
     */
    private val interactor: TournamentCallback = DiscoverInteractor(this, this)

    private fun renderTournaments(data: TournamentListData) {
        // A null list and a list with zero items both lead to the empty state.
        if (data.tournamentList.isNullOrEmpty()) {
            view?.showEmptyState()
        } else {
            // The property cannot be smart-cast after the check, so orEmpty only satisfies
            // nullability; the list is non-empty here.
            view?.showTournaments(data.tournamentList.orEmpty())
        }
    }

    //region Leaderboard
    private fun renderLeaderboard(data: LeaderboardPointListData) {
        // An empty leaderboard only hides the skeleton and shows no empty state.
        if (data.leaderboardPointList.isNullOrEmpty()) {
            view?.hideSkeleton()
        } else {
            view?.showLeaderboard(data.leaderboardPointList.orEmpty())
        }
    }
    //endregion

    private fun renderGames(data: GameListData?) {
        // Null data, a null games list and an empty list all hide everything.
        if (data?.games.isNullOrEmpty()) {
            view?.hideAll()
        } else {
            view?.showPopularGames(data?.games.orEmpty())
        }
    }

    /**
     * For a non-empty list the view gets one extra trailing item, so five tournaments arrive as
     * six entries.
     */
    private fun renderTournamentsWithPlaceholder(data: TournamentListData) {
        if (data.tournamentList.isNullOrEmpty()) {
            // Returns early, so no placeholder item is added to an empty result.
            view?.hideLoading()
            return
        }

        // Copying into a new mutable list means the appended item does not change
        // data.tournamentList.
        val tournaments = data.tournamentList?.toMutableList()
        // Trailing item with view type 500
        tournaments?.add(TournamentData().apply { viewType = 500 })
        view?.showUpcomingTournaments(tournaments.orEmpty())
    }

    fun loadTournamentCount() {
        val countData = TournamentCountData()
        countData.isActive = true
        // The count request only sets isActive to true.
        interactor.onTournamentCountRefreshed(countData)
    }

    fun loadTournamentCalendar() {
        val calendarData = TournamentCalendarListData()
        // Month and year are read when this method is called, so the calendar follows the current
        // date.
        calendarData.month = DateFormatter.getCurrentMonth()
        calendarData.year = DateFormatter.getCurrentYear()
        interactor.onCalendarLoaded(calendarData)
    }

    fun loadLeaderboard() {
        val requestData = LeaderboardPointListData()
        val pagination = PaginationData()
        // Asks for the first page with a limit of three entries.
        pagination.pageLimit = 3
        pagination.currentPage = 1
        requestData.pagination = pagination
        interactor.onLeaderboardPointsLoaded(requestData)
    }

    //region callback
    override fun onClientFailure(clientFailureState: Any) {
        // Uses the same type-to-view mapping as onFailure, so client failures and other failures
        // look the same on screen.
        if (clientFailureState is LeaderboardPointListData) {
            view?.onFailureGetLeaderboardRank()
        } else if (clientFailureState is LeaderboardPointData) {
            view?.onFailureGetLeaderboardUserPoint()
        } else if (clientFailureState is TournamentCalendarListData) {
            view?.onFailureGetCalendar()
        } else if (clientFailureState is TournamentListData) {
            view?.onFailureGetTournamentList()
        } else if (clientFailureState is GameListData) {
            view?.onFailureGetPopularGames()
        } else if (clientFailureState is TournamentTeamMemberCountData) {
            // The two count types show no failure message: the team member count hides the refresh
            // indicator and the tournament count shows the skeleton.
            view?.hideRefreshing()
        } else if (clientFailureState is TournamentCountData) {
            view?.showSkeleton()
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is LeaderboardPointListData) {
            view?.onFailureGetLeaderboardRank()
        } else if (failureState is LeaderboardPointData) {
            view?.onFailureGetLeaderboardUserPoint()
        } else if (failureState is TournamentCalendarListData) {
            view?.onFailureGetCalendar()
        } else if (failureState is TournamentListData) {
            view?.onFailureGetTournamentList()
        } else if (failureState is GameListData) {
            view?.onFailureGetPopularGames()
        } else if (failureState is TournamentTeamMemberCountData) {
            view?.hideRefreshing()
        } else if (failureState is TournamentCountData) {
            view?.showSkeleton()
        }
    }

    /**
     * Passes each payload's isLoading flag to a view setter chosen by type; a null value matches
     * no branch and does nothing.
     */
    override fun onLoading(value: Any?) {
        if (value is LeaderboardPointListData) {
            view?.setPopularGamesEmpty(value.isLoading)
        } else if (value is LeaderboardPointData) {
            view?.setTournamentsLoading(value.isLoading)
        } else if (value is TournamentCalendarListData) {
            view?.setLeaderboardLoading(value.isLoading)
        } else if (value is TournamentListData) {
            view?.setPopularGamesLoading(value.isLoading)
        } else if (value is GameListData) {
            view?.setLeaderboardEmpty(value.isLoading)
        } else if (value is TournamentTeamMemberCountData) {
            view?.setTournamentsEmpty(value.isLoading)
        } else if (value is TournamentCountData) {
            view?.setRefreshing(value.isLoading)
        }
    }

    /**
     * A null value matches no type check, so no view method runs.
     */
    override fun onSuccess(value: Any?) {
        if (value is LeaderboardPointListData) {
            renderLeaderboard(value)
        } else if (value is LeaderboardPointData) {
            view?.showLeaderboardPoint(value)
        } else if (value is TournamentCalendarListData) {
            renderTournaments(value as TournamentListData)
        } else if (value is TournamentListData) {
            // A plain tournament list goes through the placeholder variant, not renderTournaments.
            renderTournamentsWithPlaceholder(value)
        } else if (value is GameListData) {
            renderGames(value)
        } else if (value is TournamentTeamMemberCountData) {
            // Both count types pass their count field straight to the view.
            view?.showPopularGamesError(value.count)
        } else if (value is TournamentCountData) {
            view?.showAlertMessage(value.count)
        }
    }
    //endregion

    fun searchTournaments(status: String) {
        // Requests newest first by date: page 1 with up to five entries, filtered by the status
        // string exactly as given.
        val requestData = TournamentListData()
        requestData.order = "desc"
        requestData.sort = "date"
        requestData.status = status
        val paginationData = PaginationData()
        paginationData.currentPage = 1
        paginationData.pageLimit = 5
        requestData.pagination = paginationData
        interactor.onTournamentsLoaded(requestData)
    }

    fun stop() {
        // Forwards completion to the interactor and touches no view state.
        interactor.onCompleted()
    }

    fun loadTeamMemberCount() {
        // The last three loaders send empty model objects with no fields set.
        interactor.onTournamentCount(TournamentTeamMemberCountData())
    }

    fun loadLeaderboardPoint() {
        interactor.onLeaderboardPointLoaded(LeaderboardPointData())
    }

    fun loadGames() {
        interactor.onGamesLoaded(TournamentGameCollectionRequest(), GameListData())
    }
}
