/*
 * Converts server option items from a product response into ProductServerOption objects, mapping
 * optionValue to the id and optionText to the text.
 */
package id.co.obrolia.model.product.product_server_option

import id.co.obrolia.data.remote.response.product.ProductItemResponse
import id.co.obrolia.model.mapper.Mapper

class ProductServerOptionMapper :
    Mapper.DataListMapper<List<ProductServerOption>?, List<ProductItemResponse.ServerOption>?>,
    Mapper.DataMapper<ProductServerOption, ProductItemResponse.ServerOption> {
    fun mapFromResponse(source: ProductItemResponse.ServerOption): ProductServerOption {
        return ProductServerOption().apply {
            setId(source.optionValue)
            setText(source.optionText)
        }
    }

    fun mapList(list: List<ProductItemResponse.ServerOption>?): List<ProductServerOption>? {
        // Null and empty input both return null rather than an empty list.
        if (list.isNullOrEmpty()) return null

        // Maps each item in order and collects the results into a new list of the same length.
        return list.asSequence().map { mapFromResponse(it) }.toList()
    }
}
