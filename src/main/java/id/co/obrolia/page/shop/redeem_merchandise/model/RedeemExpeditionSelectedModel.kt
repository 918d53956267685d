/*
 * Bundles an optional expedition list with a position that defaults to 0, made Parcelable through
 * kotlinx.parcelize.
 */
package id.co.obrolia.page.shop.redeem_merchandise.model

import android.os.Parcelable
import id.co.obrolia.data.remote.response.redeem.RedeemExpeditionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedeemExpeditionSelectedModel(
    var expeditions: List<RedeemExpeditionResponse>? = null,
    var position: Int? = 0
) : Parcelable
