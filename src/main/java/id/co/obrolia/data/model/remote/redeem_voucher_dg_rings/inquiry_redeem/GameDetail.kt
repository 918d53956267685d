/*
 * Gson target for the nested gameDetail object; only userName is exposed, and DataInquiryRedeem
 * reads it when building GameDetailData.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.inquiry_redeem

import com.google.gson.annotations.SerializedName

data class GameDetail(
    @SerializedName("success")
    private val success: Int? = null,

    @SerializedName("userName")
    private val userName: String? = null
) {
    /**
     * Returns the stored value unchanged, null included.
     */
    fun getUserName(): String? {
        return userName
    }
}
