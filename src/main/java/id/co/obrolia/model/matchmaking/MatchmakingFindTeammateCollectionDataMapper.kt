package id.co.obrolia.model.matchmaking

import id.co.obrolia.data.remote.response.matchmaking.MatchmakingFindTeammateCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Paginated variant, so page metadata arrives beside the response body.
 */
interface MatchmakingFindTeammateCollectionDataMapper : BaseMapper.ResponseDataPaginationMapper<MatchmakingFindTeammateCollectionData, MatchmakingFindTeammateCollectionResponse>
