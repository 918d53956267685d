/*
 * Holds the version 1 settlement response as parsed by Gson and turns it into the domain
 * settlement model. Gson fills the private properties through their serialized names. The caller
 * then uses toSettlementData to build a TransactionV1SettlementData. Only part of the parsed
 * fields reach the domain object. Product, item, game, zone, gifting and token fields are kept on
 * the response but are not read by the conversion.
 */
package id.co.obrolia.data.model.remote.transaction.settlement.v1

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionV1SettlementData

/**
 * Every property has a default, so any key missing from the JSON is left at its default. For most
 * fields that default is null. The two flag fields are non-null Int and default to 0, which the
 * conversion reads as false.
 */
data class TransactionSettlementRemoteResponse(
    @SerializedName("id") private val id: String? = null,
    @SerializedName("transactionCode") private val transactionCode: String? = null,
    @SerializedName("settlementId") private val settlementId: String? = null,
    @SerializedName("product") private val product: Product? = null,
    @SerializedName("item") private val item: Item? = null,
    @SerializedName("price") private val price: Double? = null,
    @SerializedName("uniquePriceId") private val uniquePriceId: String? = null,
    @SerializedName("totalPrice") private val totalPrice: Double? = null,
    @SerializedName("paymentMethodId") private val paymentMethodId: String? = null,
    @SerializedName("transaction") private val transaction: String? = null,
    @SerializedName("gameId") private val gameId: String? = null,
    @SerializedName("zoneId") private val zoneId: String? = null,
    @SerializedName("email") private val email: String? = null,
    @SerializedName("emailGifting") private val emailGifting: String? = null,
    @SerializedName("phoneGifting") private val phoneGifting: String? = null,
    @SerializedName("flagGifting") private val flagGifting: Int? = null,
    @SerializedName("status") private val status: String? = null,
    @SerializedName("phoneNumber") private val phoneNumber: String? = null,
    @SerializedName("inquiryToken") private val inquiryToken: String? = null,
    @SerializedName("pgpToken") private val pgpToken: String? = null,
    @SerializedName("userGameName") private val userGameName: String? = null,
    @SerializedName("paymentName") private val paymentName: String? = null,
    @SerializedName("gameDetail") private val gameDetail: GameDetail? = null,
    @SerializedName("elisaConfig") private val elisaConfig: ElisaConfigRemoteResponse? = null,
    @SerializedName("message") private val message: String? = null,
    @SerializedName("isHaveReward") private val isHaveReward: Int = 0,
    @SerializedName("rewardName") private val rewardName: String? = null,
    @SerializedName("isGarviRia") private val isGarviRia: Int = 0,
): TransactionSettlementRemoteResponseMapper {

    // paymentName, transactionCode, status and id use !!, so a response missing any of them throws
    // NullPointerException here. totalPrice falls back to 0.0 instead. The flags become true only
    // for exactly 1, so 0 or 2 give false. fintechData is null when elisaConfig is absent.
    fun toSettlementData(): TransactionSettlementData {
        // transactionDate takes the response's "transaction" field, and transactionId takes the
        // response's "id". Absent optional fields such as phoneNumber, pgpToken,
        // message and rewardName pass through as null.
        return TransactionV1SettlementData(
            paymentName = paymentName!!,
            totalPrice = totalPrice ?: 0.0,
            phoneNumber = phoneNumber,
            transactionCode = transactionCode!!,
            pgpToken = pgpToken,
            fintechData = elisaConfig?.toFinTechData(),
            status = TransactionStatusType.fromString(status!!),
            message = message,
            transactionDate = transaction,
            isHaveReward = isHaveReward == 1,
            rewardName = rewardName,
            isGarviRia = isGarviRia == 1,
            transactionId = id!!
        )
    }
}
