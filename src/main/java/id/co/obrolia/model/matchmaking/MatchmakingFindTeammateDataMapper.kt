package id.co.obrolia.model.matchmaking

import id.co.obrolia.data.remote.response.matchmaking.MatchmakingFindTeammateResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * ResponseListDataMapper declares nothing; the list method is defined on the class itself.
 */
interface MatchmakingFindTeammateDataMapper
    : BaseMapper.ResponseDataMapper<MatchmakingFindTeammateData, MatchmakingFindTeammateResponse>,
    BaseMapper.ResponseListDataMapper<MatchmakingFindTeammateData, MatchmakingFindTeammateResponse>
