/*
 * Pairs a promo code with a payment method list, both kept mutable.
 */
package promo2

import id.co.obrolia.model.product.product_payment_method.ProductPaymentMethod

data class PromoCodeAppliedEvent(
    var promoCode: String,
    var paymentList: List<ProductPaymentMethod>
)
