/*
 * Converts an untyped value to one merchandise object or a list of them via a Gson JSON round
 * trip.
 */
@file:JvmName("MerchandiseResponseKt")

package id.co.obrolia.data.remote.response.redeem

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun Any?.toMerchandise(): MerchandiseResponse{
    val json = Gson().toJson(this)
    return Gson().fromJson(json,MerchandiseResponse::class.java)
}

fun Any?.toMerchandiseList(): List<MerchandiseResponse>{
    val json = Gson().toJson(this)
    // The TypeToken keeps the generic element type at runtime.
    return Gson().fromJson(json,object: TypeToken<List<MerchandiseResponse>>(){}.type)
}
