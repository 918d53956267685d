/*
 * Converts an untyped value to a city list by a Gson round trip through JSON.
 */
@file:JvmName("CityRegionResponseKt")

package id.co.obrolia.data.remote.response.redeem

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun Any?.toCityRegionList(): List<CityRegionResponse>{
    val json = Gson().toJson(this)
    return Gson().fromJson(json,object: TypeToken<List<CityRegionResponse>>(){}.type)
}
