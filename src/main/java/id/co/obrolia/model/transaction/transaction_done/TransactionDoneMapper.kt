/*
 * Builds the SettlementDoneData shown after a payment by combining a settlement result with the
 * purchase request behind it. Target field names do not match their sources, so the assignments
 * below are the only record of what each field holds. Missing purchase data falls back to 0, false
 * or the settlement's payment name. Nested ProductItem and ProductDetail objects carry the product
 * details, and the tournament ticket fields fill the last flags.
 */
package id.co.obrolia.model.transaction.transaction_done

import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.constants.TransactionStatus
import id.co.obrolia.data.remote.response.purchase.PurchaseRequest
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.model.product.product_detail.ProductDetail
import id.co.obrolia.model.product.product_item.ProductItem
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData

open class TransactionDoneMapper {
    /**
     * Neither input is modified. Each target field is assigned once, except accountNumber, which
     * is set only for a failed transaction.
     */
    internal fun toSettlementDoneData(data: TransactionSettlementData, dataPurchase: PurchaseRequest) = SettlementDoneData().apply {
        transactionId  = data.transactionCode
        userName = dataPurchase.product?.id
        invoiceNumber =  dataPurchase.product?.name
        orderNumber = dataPurchase.productItem?.name
        // The discounted price and the original price are stored as Long values. Each becomes 0
        // when the payment method or the price is absent.
        expiredAt = dataPurchase.paymentMethod?.priceDiscount?.toLong() ?: 0
        createdAt = dataPurchase.paymentMethod?.priceOriginal?.toLong() ?: 0
        paymentUrl = dataPurchase.paymentMethod?.name ?: data.paymentName
        // The enum lookup prefers the configured payment type name and falls back to the
        // settlement's payment name.
        paymentMethod = PaymentMethod.getEnumPaymentMethod(
            dataPurchase.paymentMethod?.config?.type?.paymentMethodName ?: data.paymentName
        )
        paymentCode = data.transactionCode
        paymentInstruction = dataPurchase.productItem?.icon
        bankName = dataPurchase.inquiry?.gameUserId
        receiptUrl = dataPurchase.inquiry?.gameZoneId
        voucherCode = dataPurchase.inquiry?.gameServerId
        reference = dataPurchase.inquiry?.email
        description =  dataPurchase.inquiry?.gameUserName
        isPaid = dataPurchase.product?.isVoucher ?: false
        paymentNote =  dataPurchase.phoneNumber
        channel = data.transactionDate
        productCode = dataPurchase.product?.logoImage
        productTitle =  data.message
        // Calling toString on a null result gives the text "null", not a Kotlin null.
        productSKU = dataPurchase.paymentMethod?.cashBackData?.getLorviZo().toString()
        status = TransactionStatus.findByStatus(dataPurchase.transactionStatus?.status?.value)
        // The reward flag is encoded as a count: 1 when there is a reward, 0 when there is none.
        quantity = if (data.isHaveReward) 1 else 0
        notes =  data.rewardName
        // Without a payment method or discount, totalPrice is 0.0.
        totalPrice = try {
            dataPurchase.paymentMethod?.discount ?: 0.0
        }catch (e: Exception){
            0.0
        }
        isDiscounted = data.isGarviRia

        // handle if payment error
        if(dataPurchase.transactionStatus?.status == TransactionStatusType.FAILED)  dataPurchase.transactionStatus?.message?.let { accountNumber = it }

        // additional data
        productItem = ProductItem().apply {
            itemId = dataPurchase.productItem?.id
            name = dataPurchase.productItem?.name
            // A missing product item or price is stored as the text "null".
            price = dataPurchase.productItem?.effectivePrice.toString()
        }

        // The product id becomes 0 when the product or its id is missing.
        productDetail = ProductDetail(
            gameName = dataPurchase.product?.gameName,
            id = dataPurchase.product?.id?.toInt() ?: 0,
            image = dataPurchase.product?.logoImage,
            imageBanner = dataPurchase.product?.bannerImage,
            productType = dataPurchase.product?.productType?.type)

        // True exactly when a tournament ticket invoice is present.
        isRefundable = (dataPurchase.ticketTournamentInvoice != null || false)
        isExpired = dataPurchase.isJoinTournament
        bankAccount =  dataPurchase.tournament?.slug
        bankCode = dataPurchase.ticketTournamentInvoice?.id
        isConfirmed = dataPurchase.isOfflineTournamentTicket
    }
}
