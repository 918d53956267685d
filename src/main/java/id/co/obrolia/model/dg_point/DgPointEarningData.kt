package id.co.obrolia.model.dg_point

import android.os.Parcelable
import id.co.obrolia.constants.ShopProductType
import id.co.obrolia.data.remote.response.loyalty.EarningDataJSONResponse
import kotlinx.parcelize.Parcelize

@Parcelize
class DgPointEarningData(
    var item: String? = null,
    var product: String? = null,
    var productId: String? = null,
    var productType: ShopProductType? = null,
    var transactionCode: String? = null,
    var paymentMethod: String? = null,
    var total: Long? = 0L,
    var email: String? = null
) : DgPointEarningDataMapper, Parcelable {

    /**
     * Builds a new instance and leaves the receiver untouched. Null input gives null.
     */
    fun fromResponse(response: EarningDataJSONResponse?): DgPointEarningData? {
        if (response == null) return null

        val data = DgPointEarningData()
        data.item = response.item
        data.transactionCode = response.transactionCode
        // The product name comes from the response's voucher field.
        data.product = response.voucher
        data.productId = response.productId
        data.paymentMethod = response.paymentMethod
        // A missing total becomes null, not the 0L default.
        data.total = response.total?.toLong()
        data.email = response.email

        // Anything other than "telco" or "other", including null, maps to NON_TELCO.
        data.productType = when (response.productType) {
            "telco" -> ShopProductType.TELCO
            "other" -> ShopProductType.OTHER
            else -> ShopProductType.NON_TELCO
        }

        return data
    }

}
