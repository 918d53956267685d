/*
 * Binds the shared paginated response mapper contract to game search results and their response
 * type.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.search_global.SearchGameListResponse
import id.co.obrolia.model.mapper.BaseMapper

interface SearchGameListDataMapper : BaseMapper.ResponseDataPaginationMapper<SearchGameListData, SearchGameListResponse>
