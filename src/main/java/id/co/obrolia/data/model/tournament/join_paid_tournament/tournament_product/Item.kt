/*
 * Wraps the JSON item list and maps the item with a given id to domain data.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.product.item.ProductItemData

data class Item(
    @SerializedName("data")
    val dataItem: List<TournamentItemProductResponse>? = null
) : ItemMapper {

    fun toItemProductList(itemId: String): ProductItemData {
        // Throws if the list is null or no id matches; the first match wins.
        val dataItemProductResponse = dataItem!!.first { it.id == itemId }
        return dataItemProductResponse.toProductItemData()
    }

}
