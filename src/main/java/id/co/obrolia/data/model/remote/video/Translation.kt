/*
 * Gson mapping of a name paired with its locale, nested in Category.
 */
package id.co.obrolia.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class Translation(
    @SerializedName("name") val name: String? = null,
    @SerializedName("locale") val locale: String? = null
)
