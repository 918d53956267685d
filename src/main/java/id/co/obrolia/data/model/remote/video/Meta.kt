/*
 * Gson mapping of the title, keyword and description strings nested in Detail.meta.
 */
package id.co.obrolia.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("title") val title: String? = null,
    @SerializedName("keyword") val keyword: String? = null,
    @SerializedName("description") val description: String? = null
)
