package id.co.obrolia.helper.extension

import com.google.gson.Gson

/**
 * Copies by a Gson JSON round trip, so only fields Gson serializes carry over.
 */
fun <Y> Any?.convert(destination: Class<out Y>): Y =
    Gson().fromJson(Gson().toJson(this), destination)

/**
 * Same copy, with the destination type taken from the call site.
 */
inline fun <reified Y> Any?.convert(): Y = convert(Y::class.java)
