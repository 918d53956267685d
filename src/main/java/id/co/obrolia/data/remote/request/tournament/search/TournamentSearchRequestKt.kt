/*
 * Builds query parameters for a tournament search, adding each filter only when it is set and
 * turning the sort choice into a field and direction pair.
 */
package id.co.obrolia.data.remote.request.tournament.search

import id.co.obrolia.constants.SortType

fun TournamentSearchRequest?.toQueryMap(): HashMap<String, Any?> {
    val map: HashMap<String, Any?> = HashMap()

    // Keyword search always targets the name field.
    if (!this?.keyword.isNullOrEmpty()) {
        map["queryString"] = "name"
        map["value"] = this?.keyword
    }

    // With a null receiver, null is not equal to 0, so limit and page are still written; the elvis
    // makes them 0 rather than null.
    if (this?.limit != 0) {
        map["limit"] = this?.limit ?: 0
    }

    if (this?.page != 0) {
        map["page"] = this?.page ?: 0
    }

    if (!this?.platformId.isNullOrEmpty()) {
        map["platform"] = this?.platformId
    }

    if (!this?.gameId.isNullOrEmpty()) {
        map["game"] = this?.gameId
    }

    if (!this?.regionId.isNullOrEmpty()) {
        map["location"] = this?.regionId
    }

    if (this?.statusType != null) {
        // Only the status key is sent, not the whole status object.
        map["status"] = this?.statusType?.key
    }

    if (this?.sortType != null) {
        when (this?.sortType) {
            SortType.NEWEST -> {
                map["sortFields"] = "publishedDate"
                map["sortBy"] = "desc"
            }
            SortType.OLDEST -> {
                map["sortFields"] = "publishedDate"
                map["sortBy"] = "asc"
            }
            SortType.POPULARITY -> {
                map["sortFields"] = "popularity"
                map["sortBy"] = "desc"
            }
            SortType.A_Z -> {
                map["sortFields"] = "name"
                map["sortBy"] = "asc"
            }
            SortType.Z_A -> {
                map["sortFields"] = "name"
                map["sortBy"] = "desc"
            }
            else -> {
                map["sortFields"] = "publishedDate"
                map["sortBy"] = "desc"
            }
        }
    }

    return map
}
