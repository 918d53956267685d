/*
 * Ties the history list model to UserLeaderboardHistoryPointDetailResponse through the shared
 * single-response mapping contract.
 */
package id.co.obrolia.model.leaderboard_v3

import id.co.obrolia.data.remote.response.rank_leaderboard.UserLeaderboardHistoryPointDetailResponse
import id.co.obrolia.model.mapper.BaseMapper

interface UserLeaderboardHistoryPointListDataMapper :
    BaseMapper.ResponseDataMapper<UserLeaderboardHistoryPointListData, UserLeaderboardHistoryPointDetailResponse>
