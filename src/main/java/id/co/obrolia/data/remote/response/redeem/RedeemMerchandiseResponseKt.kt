/*
 * Round-trips any value through Gson JSON into a merchandise response.
 */
package id.co.obrolia.data.remote.response.redeem

import com.google.gson.Gson

fun Any?.convertToMerchandise(): RedeemMerchandiseResponse?{
    return Gson().fromJson(Gson().toJson(this), RedeemMerchandiseResponse::class.java)
}
