/*
 * Models the settlement response Gson parses for a transaction and maps it to domain settlement
 * data. When the nested fintech block is present, it is converted through
 * FintechInfo.toFinTechData.
 */
package id.co.obrolia.data.model.remote.transaction.settlement.v3

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData

data class TransactionSettlementV3RemoteResponse(
    @SerializedName("product")
    private var product: Product? = null,

    @SerializedName("item")
    private var item: Item? = null,

    @SerializedName("price")
    private var price: Double? = 0.0,

    @SerializedName("paymentName")
    private var paymentName: String? = "" ,

    @SerializedName("fintechInfo")
    private var fintechInfo: FintechInfo? = null,

    @SerializedName("transactionCode")
    private var transactionCode: String? = "",

    @SerializedName("message")
    private var message: String? = null,

    @SerializedName("transactionDate")
    private var transactionDate: String = "",
): TransactionSettlementRemoteResponseMapper {
    /**
     * A null paymentName or transactionCode throws NullPointerException. A null price becomes 0.0,
     * and a null fintechInfo gives null fintechData. The status is always PENDING, whatever the
     * payload holds.
     */
    fun toTransactionSettlementData(): TransactionSettlementData = TransactionSettlementData(
        totalPrice = price ?: 0.0,
        paymentName = paymentName!!,
        transactionDate = transactionDate,
        transactionCode = transactionCode!!,
        fintechData = fintechInfo?.toFinTechData(),
        status = TransactionStatusType.PENDING,
        message = message
    )
}
