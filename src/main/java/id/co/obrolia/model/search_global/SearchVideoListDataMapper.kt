/*
 * Fixes the generic pagination mapper to video search data and its response type.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.search_global.SearchVideoListResponse
import id.co.obrolia.model.mapper.BaseMapper

interface SearchVideoListDataMapper :
    BaseMapper.ResponseDataPaginationMapper<SearchVideoListData, SearchVideoListResponse>
