/*
 * Builds a query map from a nullable SearchProductRequest, always sorting by name ascending.
 */
@file:JvmName("SearchProductRequestKt")

package id.co.obrolia.data.remote.request.product.search

fun SearchProductRequest?.toProductSearchMap(): HashMap<String, Any?> {
    val hashMap = HashMap<String, Any?>()
    // Null and empty keywords are both skipped; toSearchMap only skips null.
    if (!this?.keyword.isNullOrEmpty()) {
        hashMap["queryString"] = "name"
        hashMap["value"] = this?.keyword
    }
    // A missing limit or page is sent as 0
    if (this?.limit != 0) hashMap.put("limit", this?.limit ?: 0)
    if (this?.page != 0) hashMap.put("page", this?.page ?: 0)
    hashMap["sortFields"] = "name"
    hashMap["sortBy"] = "asc"
    return hashMap
}
