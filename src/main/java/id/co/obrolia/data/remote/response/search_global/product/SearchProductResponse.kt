package id.co.obrolia.data.remote.response.search_global.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One product in a global search result. isHaveRedirectPage is 1 when the product opens a page of
 * its own at urlRedirect.
 */
@Parcelize
data class SearchProductResponse(
    val id: Int? = null,
    val name: String? = null,
    val gameName: String? = null,
    val image: String? = null,
    val imageBanner: String? = null,
    val imageDisplay: String? = null,
    val priceDefault: String? = null,
    val productType: String? = null,
    val slug: String? = null,
    val isHaveRedirectPage: Int? = null,
    val urlRedirect: String? = null,
    val isRibbon: Boolean = false,
    val ribbonTextEn: String? = null,
    val ribbonTextId: String? = null
) : Parcelable
