/*
 * Binds the leaderboard point list model to its collection response type through the shared
 * single-item mapper contract.
 */
package id.co.obrolia.model.leaderboard_v3

import id.co.obrolia.data.remote.response.leaderboard_v3.LeaderboardPointCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

interface LeaderboardPointListDataMapper :
    BaseMapper.ResponseDataMapper<LeaderboardPointListData, LeaderboardPointCollectionResponse>
