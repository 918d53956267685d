/*
 * Builds a TransactionInquiry from a TransactionInquiryResponse plus loading, error and exception
 * state. Nested parts are delegated to the product detail, game detail and phone history mappers
 * and to ProductItem. Every response access uses a safe call, so a null response is passed on to
 * the nested mappers as null input.
 */
package id.co.obrolia.model.transaction.transaction_inquiry

import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse
import id.co.obrolia.model.mapper.ResponseMapper
import id.co.obrolia.model.product.product_detail.ProductDetailMapper
import id.co.obrolia.model.product.product_item.ProductItem
import id.co.obrolia.model.transaction.phone_number_history.HistoryPhoneNumberMapper

class TransactionInquiryMapper : ResponseMapper<TransactionInquiry, TransactionInquiryResponse> {

    /**
     * The helper mappers are held as fields and reused for every call.
     */
    private val productDetailMapper = ProductDetailMapper()
    private val gameDetailMapper = GameDetailMapper()
    private val historyPhoneNumberMapper = HistoryPhoneNumberMapper()

    override fun mapFromResponse(response: TransactionInquiryResponse?, isLoading: Boolean?, errorMessage: String?, exception: Throwable?): TransactionInquiry {
        val inquiry = TransactionInquiry()

        inquiry.errorMessage = errorMessage
        inquiry.exception = exception
        // A null isLoading is treated as not loading.
        inquiry.isLoading = isLoading ?: false

        inquiry.id = response?.getInquiryId()
        inquiry.uniquePriceId = response?.getUniquePriceId().toString()
        inquiry.gameId = response?.getGameId()
        inquiry.zoneId = response?.getZoneId()
        inquiry.paymentId = response?.getPaymentId()
        inquiry.transactionId = response?.getTransactionId()
        inquiry.transactionCode = response?.getTransactionCode()
        inquiry.token = response?.getToken()

        // History Phone Number
        inquiry.phoneNumberHistory = historyPhoneNumberMapper.mapFromHistoryPhoneList(response?.getHistoryPhoneNumber()?.toList())

        // Product
        inquiry.product = productDetailMapper.mapInquiryProduct(response?.getProduct())

        // Item
        inquiry.item = ProductItem().mapInquiryItem(response?.getItem())

        // Detail
        inquiry.gameDetail = gameDetailMapper.mapTransactionInquiryDetail(response?.getGameDetail())

        inquiry.phoneNumber = response?.getPhoneNumberTelco()

        return inquiry
    }
}
