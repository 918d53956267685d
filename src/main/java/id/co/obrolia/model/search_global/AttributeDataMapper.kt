/*
 * Default methods that turn attribute responses into AttributeData; they read no state from the
 * implementing instance, so any instance can call them.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.search_global.AttributeResponse

interface AttributeDataMapper {
    fun mapFromResponse(response: AttributeResponse?): AttributeData? {
        return response?.let {
            AttributeData().apply {
                name = it.name
                value = it.value
            }
        }
    }

    /**
     * A null list gives null; otherwise length and order are kept.
     */
    fun mapFromResponses(list: List<AttributeResponse>?): List<AttributeData?>? {
        return list?.asSequence()?.map {
            mapFromResponse(it)
        }?.toList()
    }
}
