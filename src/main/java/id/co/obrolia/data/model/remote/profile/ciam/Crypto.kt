/*
 * Pairs a type string with a nested Value object parsed by Gson; both may be null.
 */
package id.co.obrolia.data.model.remote.profile.ciam

import com.google.gson.annotations.SerializedName

data class Crypto(
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: Value? = null

)
