/*
 * Binds the shared paginated response mapper contract to product search results and their response
 * type.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.search_global.SearchProductListResponse
import id.co.obrolia.model.mapper.BaseMapper

interface SearchProductListDataMapper : BaseMapper.ResponseDataPaginationMapper<SearchProductListData, SearchProductListResponse>
