/*
 * Gson target for a banner list under the JSON "data" key, left null when the key is absent.
 */
package id.co.obrolia.data.model.remote.content.banner

import com.google.gson.annotations.SerializedName

data class ContentBannerCollectionResponse(
    @SerializedName("data")
    val data: List<ContentBannerItemResponse>? = null,
)
