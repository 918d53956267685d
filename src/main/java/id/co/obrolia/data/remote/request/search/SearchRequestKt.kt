/*
 * Maps a nullable SearchRequest to query parameters, skipping unset sort options.
 */
@file:JvmName("SearchRequestKt")

package id.co.obrolia.data.remote.request.search

fun SearchRequest?.toSearchMap(): HashMap<String, Any?> {
    val hashMap = HashMap<String, Any?>()
    if (this?.keyword != null) {
        hashMap["queryString"] = "name"
        hashMap["value"] = this.keyword
    }
    // A null limit passes this check, so "limit" maps to null; only 0 is left out.
    if (this?.limit != 0) hashMap.put("limit", this?.limit)
    if (this?.page != 0) hashMap.put("page", this?.page)
    if (this?.sortFields != null) hashMap.put("sortFields", this.sortFields)
    if (this?.sortBy != null) hashMap.put("sortBy", this.sortBy)
    return hashMap
}
