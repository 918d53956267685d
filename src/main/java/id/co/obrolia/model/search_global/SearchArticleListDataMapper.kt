/*
 * Binds the shared paginated response mapper contract to article search results and their response
 * type.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.search_global.SearchArticleListResponse
import id.co.obrolia.model.mapper.BaseMapper

interface SearchArticleListDataMapper : BaseMapper.ResponseDataPaginationMapper<SearchArticleListData, SearchArticleListResponse>
