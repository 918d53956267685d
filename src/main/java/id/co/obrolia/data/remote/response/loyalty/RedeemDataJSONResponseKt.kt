package id.co.obrolia.data.remote.response.loyalty

import com.google.gson.Gson

/**
 * Keys absent from the JSON keep the null defaults.
 */
fun String?.toRedeemDataJSONResponse(): RedeemDataJSONResponse = Gson().fromJson(this, RedeemDataJSONResponse::class.java)
