package id.co.obrolia.page.shop.redeem_merchandise.model

/**
 * The query map of a city search: each field under its own name, null fields left out (a query
 * map may not hold a null value).
 */
fun CityRegionRequest.toMap(): Map<String, Any?> {
    val map = HashMap<String, Any?>()
    if (search != null) map["search"] = search
    if (page != null) map["page"] = page
    if (totalRowPerPage != null) map["totalRowPerPage"] = totalRowPerPage
    return map
}
