/*
 * Parses JSON text with a new Gson instance; Gson returns null for null input.
 */
package id.co.obrolia.data.remote.response.loyalty

import com.google.gson.Gson

fun String?.toEarningDataJSONResponse(): EarningDataJSONResponse? = Gson().fromJson(this, EarningDataJSONResponse::class.java)
