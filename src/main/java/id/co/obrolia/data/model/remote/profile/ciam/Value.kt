/*
 * Gson model that maps each JSON key to a like-named nullable property; keySize is the only
 * integer and the other seven are strings, so any key absent from the JSON stays null.
 */
package id.co.obrolia.data.model.remote.profile.ciam

import com.google.gson.annotations.SerializedName

data class Value(
	@SerializedName("cipher")
	val cipher: String? = null,
	@SerializedName("stableId")
	val stableId: String? = null,
	@SerializedName("salt")
	val salt: String? = null,
	@SerializedName("data")
	val data: String? = null,
	@SerializedName("keySize")
	val keySize: Int? = null,
	@SerializedName("purpose")
	val purpose: String? = null,
	@SerializedName("iv")
	val iv: String? = null,
	@SerializedName("mac")
	val mac: String? = null
)
