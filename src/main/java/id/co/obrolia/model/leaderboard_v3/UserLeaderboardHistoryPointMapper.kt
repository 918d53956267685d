/*
 * Gives UserLeaderboardHistoryPointData both the single-entry and list mapping contracts for the
 * nested UserLeaderboardHistoryPoint response type.
 */
package id.co.obrolia.model.leaderboard_v3

import id.co.obrolia.data.remote.response.rank_leaderboard.UserLeaderboardHistoryPointDetailResponse
import id.co.obrolia.model.mapper.BaseMapper

interface UserLeaderboardHistoryPointMapper :
    BaseMapper.ResponseDataMapper<UserLeaderboardHistoryPointData, UserLeaderboardHistoryPointDetailResponse.UserLeaderboardHistoryPoint>,
    BaseMapper.ResponseListDataMapper<UserLeaderboardHistoryPointData, UserLeaderboardHistoryPointDetailResponse.UserLeaderboardHistoryPoint>
