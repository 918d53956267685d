/*
 * Cashback settings read by Gson from a payment response and converted into the domain
 * CashBackData.
 */
package id.co.obrolia.data.model.remote.payment

import com.google.gson.annotations.SerializedName
import id.co.obrolia.constants.CashbackType
import id.co.obrolia.constants.PromotionCodeType
import id.co.obrolia.domain.model.entity.cash_back.CashBackData

data class CashBackConfig(
    @SerializedName("typeDiscount")
    private val typeDiscount: String? = null,
    @SerializedName("nominalDiscount")
    private val nominalDiscount: Double? = 0.0,
    @SerializedName("lorviZo")
    private val lorviZo: Double? = 0.0,
    @SerializedName("typeCode")
    private val typeCode: String? = null,
    @SerializedName("directPrize")
    private val directPrize: Double? = 0.0,
) : CashBackConfigMapper {

    /**
     * typeDiscount and typeCode use !!, so a missing or null value throws NullPointerException
     * before the lookup. The Double amounts pass through as they are and stay null if the JSON
     * held null.
     */
    fun toCashBackData(): CashBackData {
        return CashBackData(
            type = CashbackType.fromType(typeDiscount!!),
            discount = nominalDiscount,
            lorviZo = lorviZo,
            promotionCodeType = PromotionCodeType.fromType(typeCode!!),
            prize = directPrize,
        )
    }
}
