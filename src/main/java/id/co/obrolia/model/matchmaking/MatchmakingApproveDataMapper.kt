/*
 * Binds ResponseDataMapper to MatchmakingApproveData and MatchmakingApproveResponse;
 * MatchmakingApproveData implements it.
 */
package id.co.obrolia.model.matchmaking

import id.co.obrolia.data.remote.response.matchmaking.MatchmakingApproveResponse
import id.co.obrolia.model.mapper.BaseMapper

interface MatchmakingApproveDataMapper : BaseMapper.ResponseDataMapper<MatchmakingApproveData, MatchmakingApproveResponse>
