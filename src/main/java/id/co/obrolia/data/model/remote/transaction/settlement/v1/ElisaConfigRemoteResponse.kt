/*
 * Holds a payment configuration parsed by Gson, which toFinTechData turns into the domain
 * TransactionSettlementFinTechData.
 */
package id.co.obrolia.data.model.remote.transaction.settlement.v1

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementFinTechData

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
    val timerCount: Long? = null,
) : ElisaConfigRemoteResponseMapper {
    /**
     * Throws NullPointerException if paymentMethod is null; a null timerCount becomes 0L, and the
     * other nulls pass through unchanged.
     */
    fun toFinTechData(): TransactionSettlementFinTechData {
        // The arguments are positional, so their order must match the constructor; paymentMethod
        // fills the first two slots.
        return TransactionSettlementFinTechData(
            paymentMethod!!,
            paymentMethod,
            timerCount ?: 0L,
            checkoutUrl,
            deeplink,
            qrCode
        )
    }
}
