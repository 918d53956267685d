/*
 * Gson model for a product in transaction history; id and imageBanner stay private, while name,
 * image and slug are readable by other code.
 */
package id.co.obrolia.data.model.remote.transaction.history

import com.google.gson.annotations.SerializedName

data class Product(
  @SerializedName("id") private val id: String? = null,
  @SerializedName("name") val name: String? = null,
  @SerializedName("image") val image: String? = null,
  @SerializedName("imageBanner") private val imageBanner: String? = null,
  @SerializedName("slug") val slug: String? = null
)
