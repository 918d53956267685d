/*
 * Wraps rank leaderboard entries as serializable list rows tagged by view type. Only the private
 * constructor stores an entry, and it always sets 200. The public constructors make entry-less
 * rows with a caller-chosen view type or zero.
 */
package id.co.obrolia.page.profile.rank_leaderboard.model

import id.co.obrolia.data.remote.response.rank_leaderboard.RankLeaderboardResponse
import java.io.Serializable

class RankLeaderboardModel : Serializable {
    val rankLeaderboard: RankLeaderboardResponse.RankLeaderboard?
    val viewType: Int

    private constructor(rankLeaderboard: RankLeaderboardResponse.RankLeaderboard) {
        viewType = 200
        this.rankLeaderboard = rankLeaderboard
    }

    @JvmOverloads
    constructor(viewType: Int) {
        this.rankLeaderboard = null
        this.viewType = viewType
    }

    @JvmOverloads
    constructor() {
        this.rankLeaderboard = null
        viewType = 0
    }

    /**
     * This is an instance method, so a caller needs some model, such as the no-argument one, to
     * call it. It maps each response in order, and an empty list gives an empty result.
     */
    fun toRankModels(responses: List<RankLeaderboardResponse.RankLeaderboard>): List<RankLeaderboardModel> {
        val models = ArrayList<RankLeaderboardModel>()
        for (response in responses) {
            models.add(RankLeaderboardModel(response))
        }
        return models
    }
}
