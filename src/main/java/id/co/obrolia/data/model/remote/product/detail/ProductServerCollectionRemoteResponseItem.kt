/*
 * Parses one server option from a product's server list and converts it to ServerData, passing
 * optionText then optionValue. A null in either field throws NullPointerException during
 * conversion.
 */
package id.co.obrolia.data.model.remote.product.detail

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.game.server.ServerData

data class ProductServerCollectionRemoteResponseItem(
    @SerializedName("optionText")
    val optionText: String? = null,
    @SerializedName("optionValue")
    val optionValue: String? = null
) : ProductServerCollectionRemoteResponseItemMapper {

    fun toServerData(): ServerData {
        return ServerData(
            optionText!!,
            optionValue!!
        )
    }
}
