/*
 * Gson model of the text fields title, shortDesc, desc, slug, locale and urlShare, plus a nested
 * Meta object. Each is read from the JSON key of the same name and is null when that key is
 * absent.
 */
package id.co.obrolia.data.remote.response.bookmark.video_v3

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.remote.video.Meta

data class Detail(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("shortDesc")
    val shortDesc: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("locale")
    val locale: String? = null,
    @SerializedName("urlShare")
    val urlShare: String? = null,
    @SerializedName("meta")
    val meta: Meta? = null
)
