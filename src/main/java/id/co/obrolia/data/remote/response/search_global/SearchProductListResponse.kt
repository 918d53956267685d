/*
 * Parcelable group of product search results under a type tag, with both fields null when not
 * supplied.
 */
package id.co.obrolia.data.remote.response.search_global

import android.os.Parcelable
import id.co.obrolia.data.remote.response.search_global.product.SearchProductResponse
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchProductListResponse(
    val type: String? = null,
    val documents: List<SearchProductResponse>? = null
): Parcelable
