/*
 * Callbacks that RankLeaderboardPresenter calls with leaderboard results; every data method
 * accepts null.
 */
package leaderboard2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.rank_leaderboard.MyRankLeaderboardResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.RankLeaderboardResponse

/**
 * Errors use two separate methods, so leaderboard and own-rank failures can be shown apart.
 */
interface RankLeaderboardView: BasePresenterViewApi<Any> {
    fun showLeaderboardError()
    fun showMyRankError()
    fun showMyRank(response: MyRankLeaderboardResponse?)
    fun showRankLeaderboard(response: RankLeaderboardResponse.RankLeaderboard?)
    fun showRankPage(response: RankLeaderboardResponse?)
}
