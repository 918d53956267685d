/*
 * Groups purchase settings under the "Purchase" key: a rating counter, a payment-option flag, and
 * GameVoucher, Telco and Others sections, each null when its key is missing.
 */
package id.co.obrolia.data.model.remote.config.configurable

import com.google.gson.annotations.SerializedName

data class Purchase (
    @SerializedName("showRatingCounter")
    private val showRatingCounter: Int? = null,
    @SerializedName("showTelkomselPaymentOption")
    private val showTelkomselPaymentOption: Boolean? = null,
    @SerializedName("GameVoucher")
    private val gameVoucher: GameVoucher? = null,
    @SerializedName("Telco")
    private val telco: Telco? = null,
    @SerializedName("Others")
    private val others: Others? = null
)
