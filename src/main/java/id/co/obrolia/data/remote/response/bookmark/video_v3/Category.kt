/*
 * Gson model of a category with numeric categoryId and orderNumber, slug and image strings, and a
 * nested Translation object. Any key missing from the JSON leaves its field null.
 */
package id.co.obrolia.data.remote.response.bookmark.video_v3

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.remote.video.Translation

data class Category(
    @SerializedName("categoryId")
    val categoryId: Int? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("orderNumber")
    val orderNumber: Int? = null,
    @SerializedName("translation")
    val translation: Translation? = null
)
