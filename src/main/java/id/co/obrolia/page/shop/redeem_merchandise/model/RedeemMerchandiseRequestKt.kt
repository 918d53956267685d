/*
 * Flattens a possibly null redemption request into a map of its non-null fields plus a fixed
 * ReceiverChannel; for a non-null request it also embeds a Gson JSON copy under DataJSON.
 */
package id.co.obrolia.page.shop.redeem_merchandise.model

import com.google.gson.Gson

fun RedeemMerchandiseRequest?.toRequestMap(): HashMap<Any, Any> {
    val map = HashMap<Any, Any>()
    // The safe call makes every check false for a null receiver, so those fields are skipped and
    // the following !! is reached only after a non-null check.
    if (this?.CatalogueId != null) {
        map["CatalogueId"] = this.CatalogueId!!
    }
    if (this?.CatalogueQuantity != null) {
        map["CatalogueQuantity"] = this.CatalogueQuantity!!
    }
    if (this?.ReceiverEmail != null) {
        map["ReceiverEmail"] = this.ReceiverEmail!!
    }
    if (this?.Phone != null) {
        map["Phone"] = this.Phone!!
    }
    if (this?.ReceiverAddress != null) {
        map["ReceiverAddress"] = this.ReceiverAddress!!
    }
    if (this?.ReceiverCity != null) {
        map["ReceiverCity"] = this.ReceiverCity!!
    }
    if (this?.ReceiverName != null) {
        map["ReceiverName"] = this.ReceiverName!!
    }
    if (this?.ReceiverPhone != null) {
        map["ReceiverPhone"] = this.ReceiverPhone!!
    }
    if (this?.ReceiverPostalCode != null) {
        map["ReceiverPostalCode"] = this.ReceiverPostalCode!!
    }
    if (this?.Username != null) {
        map["Username"] = this.Username!!
    }
    if (this?.CatalogueCode != null) {
        map["CatalogueCode"] = this.CatalogueCode!!
    }
    if (this?.Email != null) {
        map["Email"] = this.Email!!
    }
    // This is added even for a null receiver, so a null request yields a map holding only
    // ReceiverChannel.
    map["ReceiverChannel"] = "Android"

    // The collected fields are also sent as JSON in DataJSON; CatalogueCode is only kept inside it
    if (this != null) {
        // The JSON is built before DataJSON is added and before CatalogueCode is removed, so it
        // includes CatalogueCode and ReceiverChannel.
        val gson = Gson().toJson(map)
        map["DataJSON"] = gson
        map.remove("CatalogueCode")
    }

    return map
}
