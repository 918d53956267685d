/*
 * Screen callbacks for ad loading and ad lists; errors are ignored unless overridden.
 */
package ads.view

import id.co.obrolia.domain.model.entity.ads.ZalleDexData

interface AdsView {
    fun showLoading(loading: Boolean)
    fun showAds(ads: List<ZalleDexData>)
    fun showError(message: String?) {}
}
