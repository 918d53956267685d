/*
 * Turns a settlement response, which may be null, into a TransactionSettlement. It combines the
 * caller's loading and error state with the response fields and hands the nested parts to
 * ElisaConfigMapper, GameDetailMapper, ProductDetailMapper and ProductItem. The three mapper
 * fields are created once per TransactionSettlementMapper and reused on every call.
 */
package id.co.obrolia.model.transaction.transaction_settlement

import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse
import id.co.obrolia.model.mapper.ResponseMapper
import id.co.obrolia.model.product.product_detail.ProductDetailMapper
import id.co.obrolia.model.product.product_item.ProductItem
import id.co.obrolia.model.transaction.transaction_inquiry.GameDetailMapper

class TransactionSettlementMapper : ResponseMapper<TransactionSettlement, TransactionSettlementResponse> {

    private val elisaConfigMapper = ElisaConfigMapper()
    private val gameDetailMapper = GameDetailMapper()
    private val productDetailMapper = ProductDetailMapper()

    override fun mapFromResponse(
        response: TransactionSettlementResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TransactionSettlement {

        val settlement = TransactionSettlement()

        with(settlement) {

            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception

            id = response?.transactionId
            transactionCode = response?.transactionCode
            transactionDate = response?.transaction
            inquiryId = response?.inquiryId
            paymentName = response?.paymentName
            // Calling toString on a null value gives the text "null". So price and totalPrice are
            // never null, even when the response or its price is missing.
            price = response?.price.toString()
            totalPrice = response?.totalPrice.toString()
            gameId = response?.gameId
            zoneId = response?.zoneId
            email = response?.email
            phone = response?.phoneNumber
            status = response?.status
            message = response?.message
            pgpToken = response?.pgpToken

            elisaConfig = elisaConfigMapper.mapConfig(response?.elisaConfig)

            gameDetail = gameDetailMapper.mapRedeemInquiryDetail(response?.gameDetail)

            product = productDetailMapper.mapSettlementProduct(response?.product)

            // A new ProductItem is created only to call mapSettlementItem, and its return value is
            // what gets stored.
            item = ProductItem().mapSettlementItem(response?.item)

            isHaveReward = response?.isHaveReward
            rewardName = response?.rewardName

            // isGarviRia is taken from the response's product and not from isHaveReward, so the
            // constructor default that links the two does not apply here. A missing product makes
            // it null.
            isGarviRia = response?.product?.isGarviRia
        }

        return settlement
    }

}
