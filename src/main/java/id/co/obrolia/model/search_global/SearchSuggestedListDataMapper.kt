/*
 * Fixes the generic pagination mapper to suggestion list data and its response type.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.search_global.SearchSuggestedListResponse
import id.co.obrolia.model.mapper.BaseMapper

interface SearchSuggestedListDataMapper :
    BaseMapper.ResponseDataPaginationMapper<SearchSuggestedListData, SearchSuggestedListResponse>
