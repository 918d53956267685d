/*
 * Fixes the generic pagination mapper to tournament search data and its response type.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.search_global.SearchTournamentListResponse
import id.co.obrolia.model.mapper.BaseMapper

interface SearchTournamentListDataMapper :
    BaseMapper.ResponseDataPaginationMapper<SearchTournamentListData, SearchTournamentListResponse>
