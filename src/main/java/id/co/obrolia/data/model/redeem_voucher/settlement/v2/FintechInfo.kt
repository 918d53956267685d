/*
 * Gson model for the nested fintechInfo object of a v2 settlement response, holding vendorName,
 * checkoutUrl, deepLink, paymentMethod, qrCode and timerCount, and all of them are nullable.
 */
package id.co.obrolia.data.model.redeem_voucher.settlement.v2

import com.google.gson.annotations.SerializedName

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
    private val timerCount: Long? = null
) : FintechInfoRemoteResponseMapper
