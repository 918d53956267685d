/*
 * Callback for a chosen eligible product entry, whose data may be null.
 */
package app.promo

import id.co.obrolia.data.remote.response.promo.PromoCodeResponse

interface PromoProductEligibleListener {
    fun onProductEligibleSelected(data: PromoCodeResponse.PromoCode.DetailProductItemEligible.Data?)
}
