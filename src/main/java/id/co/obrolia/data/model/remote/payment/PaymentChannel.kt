/*
 * Holds one payment channel as Gson reads it from JSON and turns it into the domain PaymentData.
 * It attaches the first PaymentConfigData whose method name equals the channel's menuPayment.
 * Missing optional values fall back to defaults, while required ones must be present.
 */
package id.co.obrolia.data.model.remote.payment

import com.google.gson.annotations.SerializedName
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData

data class PaymentChannel(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("paymentChannel")
    val paymentChannel: String? = null,

    @SerializedName("codePaymentChannel")
    val codePaymentChannel: String? = null,

    @SerializedName("namePaymentChannel")
    val namePaymentChannel: String? = null,

    @SerializedName("displayNamePaymentChannel")
    val displayNamePaymentChannel: String? = null,

    @SerializedName("imagePayment")
    val imagePayment: String? = null,

    @SerializedName("menuPayment")
    val menuPayment: String? = null,

    @SerializedName("menuOrder")
    val menuOrder: Int? = null,

    @SerializedName("originalPrice")
    val originalPrice: Double? = 0.0,

    @SerializedName("discount")
    val discount: String? = null,

    @SerializedName("pricePaymentChannel")
    val pricePaymentChannel: Double? = 0.0,

    @SerializedName("cashBackConfig")
    val cashBackConfig: CashBackConfig? = null,

    @SerializedName("isELigibleReward")
    val isEligibleReward: Boolean? = null
) : PaymentChannelMapper {

    /**
     * Throws NullPointerException if id, paymentChannel, namePaymentChannel,
     * displayNamePaymentChannel or menuPayment is null. A non-numeric discount string throws
     * NumberFormatException; for example "5" gives 5.0 and null gives 0.0.
     */
    fun toPaymentData(paymentConfigData: List<PaymentConfigData>): PaymentData {
        // The comparison is exact and case-sensitive, so when nothing matches, config stays null.
        val paymentConfig = paymentConfigData.find { it.type.paymentMethodName == menuPayment }
        // codePaymentChannel falls back to an empty string and isEligibleReward to false.
        return PaymentData(
            id = id!!,
            paymentChannel = paymentChannel!!,
            paymentChannelName = namePaymentChannel!!,
            name = displayNamePaymentChannel!!,
            logo = imagePayment,
            priceOriginal = originalPrice ?: 0.0,
            type = PaymentMethod.getEnumPaymentMethod(menuPayment!!),
            cashBackData = cashBackConfig?.toCashBackData(),
            discount = (discount ?: "0.0").toDouble(),
            config = paymentConfig,
            priceDiscount = pricePaymentChannel ?: 0.0,
            code = codePaymentChannel ?: "",
            hasExtraBonus = isEligibleReward ?: false,
        )
    }
}
