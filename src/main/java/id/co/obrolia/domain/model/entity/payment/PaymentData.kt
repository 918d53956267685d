/*
 * Describes one payment option as a parcelable value with prices, discount, cash-back and config
 * data, and decides which price applies and whether a bonus shows.
 */
package id.co.obrolia.domain.model.entity.payment

import android.os.Parcelable
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.domain.model.entity.cash_back.CashBackData
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentData(
    val id: String,
    val paymentChannel: String,
    val paymentChannelName: String,
    val name: String,
    val logo: String? = null,
    val priceOriginal: Double,
    val discount: Double? = 0.0,
    val type: PaymentMethod,
    val catalogId: String? = null,
    val cashBackData: CashBackData? = null,
    val config: PaymentConfigData? = null,
    val priceDiscount: Double,
    val code: String,
    val hasExtraBonus: Boolean = false,
) : Parcelable {

    fun getEffectivePrice(): Double {
        // A null or 0.0 discount counts as no discount. For example, a discount of 5.0 returns
        // priceDiscount, and 0.0 returns priceOriginal.
        return if (discount != null && discount != 0.0) priceDiscount else priceOriginal
    }

    fun hasBonus(): Boolean {
        // Cash-back data alone is enough for a bonus, and hasExtraBonus is not read here.
        return cashBackData != null || (discount != null && discount != 0.0)
    }
}
