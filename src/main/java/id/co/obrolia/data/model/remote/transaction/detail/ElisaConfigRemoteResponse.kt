package id.co.obrolia.data.model.remote.transaction.detail

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.transaction.detail.TransactionDetailFinTechData

data class ElisaConfigRemoteResponse(
    @SerializedName("deepLink")
    val deeplink: String? = null,
    @SerializedName("qrCode")
    val qrCode: String? = null,
    @SerializedName("checkoutUrl")
    val checkoutUrl: String? = null,
    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,
    @SerializedName("timerCount")
    val timerCount: Long? = null
) : ElisaConfigRemoteResponseMapper {
    /**
     * Throws NullPointerException when paymentMethod is null, since it feeds both vendorName
     * and paymentName. A missing timerCount becomes 0L. The JSON key "deepLink" fills deeplink.
     */
    fun toTransactionDetailFinTechData(): TransactionDetailFinTechData {
        return TransactionDetailFinTechData(
            vendorName = paymentMethod!!,
            paymentName = paymentMethod,
            timerCount = timerCount ?: 0L,
            checkoutUrl = checkoutUrl,
            deeplink = deeplink,
            qrCode = qrCode
        )
    }
}
