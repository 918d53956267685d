package id.co.obrolia.model.dg_point.history

import id.co.obrolia.data.remote.response.loyalty.DgPointHistoryResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Binds the BaseMapper response mapper to a list of history responses.
 */
interface DgPointHistoryListDataMapper :
        BaseMapper.ResponseDataMapper<
                DgPointHistoryListData,
                List<DgPointHistoryResponse>
                >
