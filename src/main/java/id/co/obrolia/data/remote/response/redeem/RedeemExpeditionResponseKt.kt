package id.co.obrolia.data.remote.response.redeem

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Puts the single response into a one-element list so callers that expect a list can use it. A
 * null receiver gives an empty list.
 */
fun RedeemExpeditionResponse?.wrapAsExpeditionList(): List<RedeemExpeditionResponse> {
    return listOfNotNull(this)
}

/**
 * Converts an untyped value, such as a map parsed by Gson, into typed items by writing it to JSON
 * and reading it back. A null receiver gives null.
 */
fun Any?.convertToExpeditionList(): List<RedeemExpeditionResponse>? {
    // The TypeToken keeps the element type, which erasure would otherwise lose.
    return Gson().fromJson(Gson().toJson(this), object :
        TypeToken<List<RedeemExpeditionResponse>>() {}.type)
}
