/*
 * Gson model mapping the "_id" and "_rev" keys, both nullable.
 */
package id.co.obrolia.data.model.remote.profile.ciam

import com.google.gson.annotations.SerializedName

data class RefProperties(
	@SerializedName("_id")
	val id: String? = null,
	@SerializedName("_rev")
	val rev: String? = null
)
