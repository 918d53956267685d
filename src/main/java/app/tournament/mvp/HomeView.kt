/*
 * Declares what the home screen must display for three sections (tournaments, popular games and
 * the leaderboard), each with its own data, loading and empty toggles. It also covers whole-screen
 * states such as the skeleton, the empty state and hiding everything, plus pull-to-refresh, a
 * separate list of upcoming tournaments and one failure callback per request.
 */
package app.tournament.mvp

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.leaderboard_v3.LeaderboardPointData
import id.co.obrolia.model.tournament_v3.TournamentData

interface HomeView : BasePresenterViewApi<Any> {
    fun showTournaments(tournaments: List<TournamentData>)

    fun showPopularGames(popularGames: List<GameData>)

    fun showLeaderboard(topMembers: List<LeaderboardPointData>)

    fun showLeaderboardPoint(leaderboardPointData: LeaderboardPointData)

    fun setTournamentsLoading(status: Boolean)

    fun setTournamentsEmpty(status: Boolean)

    fun setPopularGamesLoading(status: Boolean)

    fun setPopularGamesEmpty(status: Boolean)

    fun setLeaderboardLoading(status: Boolean)

    fun setLeaderboardEmpty(status: Boolean)

    fun showSkeleton()

    fun hideSkeleton()

    fun showEmptyState()

    fun hideAll()

    fun hideLoading()

    /**
     * Failure callbacks with a defaulted message can be invoked without one, which leaves message
     * null.
     */
    fun onFailureGetLeaderboardRank(message: String? = null)

    fun onFailureGetLeaderboardUserPoint(message: String? = null)

    fun showPopularGamesError(message: String?)

    fun onFailureGetPopularGames(message: String? = null)

    fun setRefreshing(refreshing: Boolean)

    fun onFailureGetCalendar(message: String? = null)

    fun hideRefreshing()

    fun onFailureGetTournamentList()

    fun showUpcomingTournaments(tournaments: List<TournamentData>)

    fun showAlertMessage(message: String?)
}
