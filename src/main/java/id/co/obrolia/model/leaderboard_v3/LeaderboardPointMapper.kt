/*
 * Gives LeaderboardPointData both the single-response and list mapping contracts for
 * LeaderboardPointResponse.
 */
package id.co.obrolia.model.leaderboard_v3

import id.co.obrolia.data.remote.response.leaderboard_v3.LeaderboardPointResponse
import id.co.obrolia.model.mapper.BaseMapper

interface LeaderboardPointMapper :
    BaseMapper.ResponseDataMapper<LeaderboardPointData, LeaderboardPointResponse>,
    BaseMapper.ResponseListDataMapper<LeaderboardPointData, LeaderboardPointResponse>
