/*
 * Builds video search query parameters, matching the keyword against title; a null receiver still
 * yields limit and page entries holding null.
 */
package id.co.obrolia.data.remote.request.video.search

fun VideoSearchRequest?.toQueryMap(): HashMap<String, Any?> {
    val map: HashMap<String, Any?> = HashMap()

    if (!this?.keyword.isNullOrEmpty()) {
        map["queryString"] = "title"
        map["value"] = this?.keyword
    }

    if (this?.limit != 0) {
        map["limit"] = this?.limit
    }

    if (this?.page != 0) {
        map["page"] = this?.page
    }

    return map
}
