/*
 * Default methods that convert game search responses into SearchGameData, either one item or a
 * whole list.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.search_global.SearchGameResponse

interface SearchGameDataMapper {
    fun mapFromResponse(response: SearchGameResponse?): SearchGameData? {
        return response?.let {
            // viewType is not copied, so mapped items keep the default of 100.
            SearchGameData().apply {
                id = it.id
                name = it.name
                logo = it.logo
                banner = it.banner
                slug = it.slug
                category = it.category
                followers = it.followers
            }
        }
    }

    /**
     * A null list gives null; otherwise length and order are kept.
     */
    fun mapFromResponses(list: List<SearchGameResponse>?): List<SearchGameData?>? {
        return list?.asSequence()?.map {
            mapFromResponse(it)
        }?.toList()
    }
}
