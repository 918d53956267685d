/*
 * Maps MerchandiseResponse into MerchandiseData using default methods on the interface, so any
 * implementer, such as MerchandiseData itself, can run the mapping.
 */
package id.co.obrolia.model.merchandise

import id.co.obrolia.data.remote.response.redeem.MerchandiseResponse

interface MerchandiseDataMapper {
    fun fromResponse(source: MerchandiseResponse): MerchandiseData {
        val data = MerchandiseData()
        data.catalogueStock = source.catalogueStock
        data.code = source.code
        data.description = source.description
        data.name = source.name
        data.merchandiseId = source.id
        data.listImage = source.listImage
        data.points = source.points
        data.termsCondition = source.termsCondition
        return data
    }

    fun mapListFromResponse(list: List<MerchandiseResponse>?): List<MerchandiseData>? {
        // Both a null list and an empty list give null rather than an empty list. For example,
        // emptyList() gives null, while a single response gives a list of one item.
        if (list != null && list.isNotEmpty()) return list.asSequence().map { fromResponse(it) }.toList()
        return null
    }
}
