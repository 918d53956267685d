/*
 * Gson mapping of a video's text detail in one locale: title, short and full descriptions, slug,
 * share URL, and a nested Meta holding further title, keyword and description strings.
 */
package id.co.obrolia.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class Detail(
    @SerializedName("title") val title: String? = null,
    @SerializedName("shortDesc") val shortDesc: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("urlShare") val urlShare: String? = null,
    @SerializedName("meta") val meta: Meta? = null
)
