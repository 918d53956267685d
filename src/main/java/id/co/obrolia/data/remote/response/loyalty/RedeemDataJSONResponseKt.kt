/*
 * Parses JSON text, and when Gson yields null, as for null input, parses an empty JSON object
 * instead.
 */
package id.co.obrolia.data.remote.response.loyalty

import com.google.gson.Gson

fun String?.toRedeemDataJSONResponse(): RedeemDataJSONResponse = Gson().let { gson ->
    gson.fromJson(this, RedeemDataJSONResponse::class.java)
        ?: gson.fromJson("{}", RedeemDataJSONResponse::class.java)
}
