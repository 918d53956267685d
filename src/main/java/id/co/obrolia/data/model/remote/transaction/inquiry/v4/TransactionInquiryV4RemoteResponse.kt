/*
 * Holds a Gson-parsed v4 transaction inquiry response and converts it into a base
 * TransactionInquiryData. The result carries game identity fields instead of the contact and
 * reward fields used by v3.
 */
package id.co.obrolia.data.model.remote.transaction.inquiry.v4

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData

data class TransactionInquiryV4RemoteResponse(
    @SerializedName("product")
    val product: Product? = null,
    @SerializedName("item")
    val item: Item? = null,
    @SerializedName("gameIdentity")
    val gameIdentity: GameIdentity? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("paymentName")
    val paymentName: String? = null,
    @SerializedName("transactionCode")
    val transactionCode: String? = null,
) : TransactionInquiryRemoteResponseMapper {
    /**
     * Throws NullPointerException at the first missing product name, item name, paymentName, price
     * or transactionCode; unlike v3, a missing price is not defaulted to 0.0.
     */
    fun toTransactionInquiryData(): TransactionInquiryData {
        // A null gameIdentity leaves all four game fields null rather than failing.
        return TransactionInquiryData(
            productName = product?.name!!,
            productItemName = item?.name!!,
            paymentName = paymentName!!,
            totalPrice = price!!,
            productImage = product!!.image,
            gameUserId = gameIdentity?.gameId,
            gameUserName = gameIdentity?.userGameName,
            gameZoneId = gameIdentity?.zoneId,
            gameServerId = gameIdentity?.serverId,
            transactionCode = transactionCode!!
        )
    }
}
