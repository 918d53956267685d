package id.co.obrolia.page.shop.redeem_merchandise.model

/**
 * A null request or null fields are omitted from the map rather than sent as null values.
 */
fun toMap(request: CityRegionRequest?): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    request?.search?.let { map["search"] = it }
    request?.page?.let { map["page"] = it }
    request?.totalRowPerPage?.let { map["totalRowPerPage"] = it }
    return map
}
