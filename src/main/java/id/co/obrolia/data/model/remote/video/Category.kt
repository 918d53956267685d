/*
 * Gson mapping of a video category, whose nested Translation pairs a name with its locale; no
 * conversion to a domain type is done here.
 */
package id.co.obrolia.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("categoryId") val categoryId: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("orderNumber") val orderNumber: Int? = null,
    @SerializedName("translation") val translation: Translation? = null
)
