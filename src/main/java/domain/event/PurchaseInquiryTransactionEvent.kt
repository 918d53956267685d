/*
 * Gathers product, item, payment, inquiry and phone data, each nullable and mutable, so an
 * instance can start empty and be filled in later.
 */
package domain.event

import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData

data class PurchaseInquiryTransactionEvent(
    var product: ProductDetailData? = null,
    var item: ProductItemData? = null,
    var paymentMethod: PaymentData? = null,
    var inquiry: TransactionInquiryData? = null,
    var phoneNumber: String? = null
)
