/*
 * Gson model whose only field maps the JSON key "$crypto" to a Crypto.
 */
package id.co.obrolia.data.model.remote.profile.ciam

import com.google.gson.annotations.SerializedName

data class Password(
	@SerializedName("\$crypto")
	val crypto: Crypto? = null
)
