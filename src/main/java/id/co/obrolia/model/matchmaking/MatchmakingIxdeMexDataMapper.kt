package id.co.obrolia.model.matchmaking

import id.co.obrolia.data.remote.response.matchmaking.MatchmakingIxdeMexResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * ResponseListDataMapper declares nothing; the list method is defined on the class itself.
 */
interface MatchmakingIxdeMexDataMapper
    : BaseMapper.ResponseDataMapper<MatchmakingIxdeMexData, MatchmakingIxdeMexResponse>,
    BaseMapper.ResponseListDataMapper<MatchmakingIxdeMexData, MatchmakingIxdeMexResponse>
