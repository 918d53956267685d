/*
 * Copies one PaymentChannel response into a new ProductPaymentMethod, flattening its cashback
 * config fields and deriving a promo flag and a numeric discount. Callers supply the catalog id
 * when they have one.
 */
package id.co.obrolia.model.product.product_payment_method

import id.co.obrolia.data.remote.response.product.PaymentMethodResponse

class ProductPaymentMethodMapper {

    fun mapFromPaymentChannel(
        source: PaymentMethodResponse.PaymentChannel,
        catalogId: String? = null
    ): ProductPaymentMethod {
        val ret = ProductPaymentMethod()
        ret.id = source.channelId
        ret.paymentChannel = source.paymentChannelValue
        ret.codePaymentChannel = source.paymentChannelCode
        ret.menuPayment = source.menuPayment
        ret.displayNamePaymentChannel = source.displayNamePaymentChannel
        ret.imagePayment = source.imagePayment
        ret.discount = source.discount
        ret.originalPrice = source.originalPrice
        ret.paymentChannelPrice = source.paymentChannelPrice.toString()
        // A null cashback config leaves the four cashback-derived fields below null.
        ret.isHaveCashBackConfig = source.cashBackConfig != null
        ret.lorviZo = source.cashBackConfig?.lorviZo
        ret.discountType = source.cashBackConfig?.typeDiscount
        ret.typeCode = source.cashBackConfig?.typeCode
        ret.directPrize = source.cashBackConfig?.directPrize
        ret.catalogId = catalogId
        // Same promo rule as the list mapper's config step, without the promo-product case.
        ret.isPromo = ret.isHaveCashBackConfig || (!ret.discount.isNullOrEmpty() && (ret.discount?.toDoubleOrNull() ?: 0.0) > 0)
        // A null discount gives null. Text that fails to parse, such as "abc", throws and becomes
        // 0.0, while "10.5" gives 10.5.
        ret.discountDouble = try {
            ret.discount?.toDouble()
        } catch (e : Exception){
            0.0
        }

        return ret
    }

}
