package tournament3

import id.co.obrolia.data.remote.request.tournament.game.TournamentGameCollectionRequest
import id.co.obrolia.model.game.GameListData
import id.co.obrolia.model.leaderboard_v3.LeaderboardPointData
import id.co.obrolia.model.leaderboard_v3.LeaderboardPointListData
import id.co.obrolia.model.tournament_v3.TournamentListData
import id.co.obrolia.model.tournament_v3.calendar.TournamentCalendarListData
import id.co.obrolia.model.tournament_v3.count.TournamentCountData

/**
 * The tournament requests DiscoverInteractor runs for the tournament dashboard; each one reports
 * back through the interactor's InteractorCallback.
 */
interface TournamentCallback {
    fun onTournamentsLoaded(tournamentListData: TournamentListData)
    fun onCalendarLoaded(tournamentListData: TournamentCalendarListData)
    fun onTournamentCount(tournamentCount: TournamentCountData)
    fun onTournamentCountRefreshed(tournamentCount: TournamentCountData)
    fun onLeaderboardPointLoaded(leaderboardPointData: LeaderboardPointData)
    fun onLeaderboardPointsLoaded(leaderboardPointListData: LeaderboardPointListData)
    fun onGamesLoaded(request: TournamentGameCollectionRequest, data: GameListData)
    fun onCompleted()
}
