package id.co.obrolia.data.remote.response.redeem

import java.io.Serializable

/**
 * One loyalty catalogue item that can be redeemed with points. Every field is null when its key
 * is absent.
 */
data class MerchandiseResponse(
    val id: Int? = null,
    val code: String? = null,
    val name: String? = null,
    val description: String? = null,
    val listImage: List<String>? = null,
    val points: Int? = null,
    val termsCondition: String? = null,
    val catalogueStock: CatalogueStock? = null
) : Serializable {

    /**
     * The item's stock; stock and stockUsed may each be null.
     */
    data class CatalogueStock(
        val stock: Int? = null,
        val stockUsed: Int? = null
    ) : Serializable
}
