/*
 * Holds the payment-provider block of a settlement response as Gson parses it, and turns it into
 * the domain fintech data.
 */
package id.co.obrolia.data.model.remote.transaction.settlement.v3

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementFinTechData

data class FintechInfo(
    @SerializedName("vendorName")
    private val vendorName: String? = null,

    @SerializedName("checkoutUrl")
    private val checkoutUrl: String? = null,

    @SerializedName("deepLink")
    private val deepLink: String? = null,

    @SerializedName("paymentMethod")
    private val paymentMethod: String? = null,

    @SerializedName("qrCode")
    private val qrCode: String? = null,

    @SerializedName("timerCount")
    private val timerCount: Long? = null,
):FintechInfoRemoteResponseMapper{
    /**
     * paymentMethod must be non-null, or this throws NullPointerException. paymentMethod also
     * stands in for a missing vendorName, and a missing timer becomes 0. For example, a payload
     * with only paymentMethod "X" gives paymentName "X", vendorName "X" and timerCount 0.
     */
    internal fun toFinTechData() = TransactionSettlementFinTechData(
        paymentName = paymentMethod!!,
        vendorName = vendorName ?: paymentMethod,
        timerCount = timerCount ?: 0L,
        checkoutUrl = checkoutUrl,
        deeplink = deepLink,
        qrCode = qrCode
    )
}
