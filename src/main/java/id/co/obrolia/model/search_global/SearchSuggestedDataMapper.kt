/*
 * Turns suggestion responses into SearchSuggestedData by copying fields onto a fresh instance, and
 * leaves viewType and searchKeyword at their defaults.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.search_global.SearchSuggestedResponse

interface SearchSuggestedDataMapper {
    fun map(response: SearchSuggestedResponse?): SearchSuggestedData? {
        return response?.let { _response ->
            SearchSuggestedData().apply {
                this.type = _response.type
                this.itemId = _response.itemId
                this.name = _response.name
                this.image = _response.image
                this.slug = _response.slug
                // Null when the mapped attribute list is null; otherwise any null entries are
                // dropped.
                this.attribute = AttributeData().mapFromResponses(_response.attribute)?.filterNotNull()
            }
        }
    }

    fun mapList(list: List<SearchSuggestedResponse>?): List<SearchSuggestedData?>? {
        // A null input list gives null; otherwise each element goes through map, keeping order and
        // size.
        return list?.asSequence()?.map { this.map(it) }?.toList()
    }
}
