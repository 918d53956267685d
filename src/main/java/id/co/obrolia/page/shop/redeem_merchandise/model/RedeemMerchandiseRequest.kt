/*
 * Carries the catalogue and recipient details of a merchandise redemption, every field optional,
 * and is Serializable.
 */
package id.co.obrolia.page.shop.redeem_merchandise.model

import java.io.Serializable

/**
 * Property names are capitalised because toRequestMap uses the same spellings as map keys;
 * CatalogueId defaults to 33 and CatalogueQuantity to 1.
 */
data class RedeemMerchandiseRequest(
    var CatalogueId: Int? = 33,
    var CatalogueQuantity: Int? = 1,
    var ReceiverEmail: String? = null,
    var Phone: String? = null,
    var ReceiverAddress: String? = null,
    var ReceiverCity: String? = null,
    var ReceiverName: String? = null,
    val ReceiverPhone: String? = null,
    var ReceiverPostalCode: String? = null,
    var Username: String? = null,
    private val DataJSON: String? = null,
    var CatalogueCode: String? = null,
    var Email: String? = null
) : Serializable
