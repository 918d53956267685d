/*
 * Holds one server choice from a product's serverIdOptions and maps it to the domain ServerData.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.game.server.ServerData

data class ProductServerCollectionRemoteResponseItem(
    @SerializedName("optionText")
    private val optionText: String? = null,
    @SerializedName("optionValue")
    private val optionValue: String? = null,
) : ProductServerCollectionRemoteResponseItemMapper {
    /**
     * Both fields are forced with !!, so an item lacking optionText or optionValue throws
     * NullPointerException here.
     */
    fun toServerData(): ServerData {
        return ServerData(
            optionText!!,
            optionValue!!
        )
    }
}
