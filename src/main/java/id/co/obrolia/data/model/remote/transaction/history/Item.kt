/*
 * Gson model for a history item's id and name; only name is readable outside.
 */
package id.co.obrolia.data.model.remote.transaction.history

import com.google.gson.annotations.SerializedName

data class Item(
  @SerializedName("id") private val id: String? = null,
  @SerializedName("name") val name: String? = null
)
