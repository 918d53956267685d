/*
 * Wraps a list of payment channels and a catalog id from a Gson response, and maps them to
 * PaymentData sorted by menuOrder, stamping every item with catalogId. When configurations are
 * supplied, only channels whose payment method type has a configuration survive, each carrying the
 * config found by name. Otherwise every channel is mapped.
 */
package id.co.obrolia.data.model.remote.payment

import com.google.gson.annotations.SerializedName
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData

data class PaymentCollectionRemoteResponse(
    @SerializedName("paymentChannel")
    val paymentChannel: List<PaymentChannel>? = null,

    @SerializedName("catalogId")
    val catalogId: String? = null
) : PaymentCollectionRemoteResponseMapper {

    fun toPaymentDataList(paymentConfigData: List<PaymentConfigData>): List<PaymentData> {
        // A null or empty channel list gives an empty result before any mapping.
        if (paymentChannel.isNullOrEmpty()) return emptyList()

        return if (paymentConfigData.isNotEmpty()) {
            // sortedBy is stable and puts channels with a null menuOrder first; for example,
            // orders 2, null, 1 come out as null, 1, 2.
            paymentChannel!!.asSequence().sortedBy { it.menuOrder }
                .filter { channel ->
                    paymentConfigData.any {
                        // Keeps a channel only when some config has the same enum type; a null
                        // menuPayment throws NullPointerException here.
                        it.type == PaymentMethod.getEnumPaymentMethod(
                            channel.menuPayment!!
                        )
                    }
                }
                .map { channel ->
                    val paymentConfig = paymentConfigData.find {
                        // The lookup ignores case and picks the first matching config, unlike the
                        // exact match in PaymentChannel.toPaymentData.
                        it.type.paymentMethodName.equals(channel.menuPayment, ignoreCase = true)
                    }
                    // Unlike PaymentChannel.toPaymentData, a null codePaymentChannel throws
                    // instead of defaulting to an empty string, and a non-numeric discount throws
                    // NumberFormatException.
                    PaymentData(
                        id = channel.id!!,
                        paymentChannel = channel.paymentChannel!!,
                        paymentChannelName = channel.namePaymentChannel!!,
                        name = channel.displayNamePaymentChannel!!,
                        logo = channel.imagePayment,
                        priceOriginal = channel.originalPrice ?: 0.0,
                        priceDiscount = channel.pricePaymentChannel ?: 0.0,
                        config = paymentConfig,
                        type = PaymentMethod.getEnumPaymentMethod(channel.menuPayment!!),
                        cashBackData = channel.cashBackConfig?.toCashBackData(),
                        catalogId = catalogId,
                        discount = (channel.discount ?: "0.0").toDouble(),
                        code = channel.codePaymentChannel!!,
                        hasExtraBonus = channel.isEligibleReward ?: false
                    )
                }
                .toList()
        } else {
            // With no configs at all, every channel is kept, and because the list is empty the
            // lookup below always yields null.
            paymentChannel!!.asSequence().sortedBy { it.menuOrder }
                .map { channel ->
                    PaymentData(
                        id = channel.id!!,
                        paymentChannel = channel.paymentChannel!!,
                        name = channel.displayNamePaymentChannel!!,
                        logo = channel.imagePayment,
                        priceOriginal = channel.originalPrice ?: 0.0,
                        priceDiscount = channel.pricePaymentChannel ?: 0.0,
                        config = paymentConfigData.firstOrNull {
                            it.type.paymentMethodName.equals(
                                channel.menuPayment,
                                ignoreCase = true
                            )
                        },
                        type = PaymentMethod.getEnumPaymentMethod(channel.menuPayment!!),
                        cashBackData = channel.cashBackConfig?.toCashBackData(),
                        catalogId = catalogId,
                        discount = (channel.discount ?: "0.0").toDouble(),
                        code = channel.codePaymentChannel!!,
                        hasExtraBonus = channel.isEligibleReward ?: false,
                        paymentChannelName = channel.namePaymentChannel!!
                    )
                }
                .toList()
        }
    }
}
