/*
 * One content entry that Gson decodes into id, name, content and locale strings; each field is
 * null when its key is absent.
 */
package id.co.obrolia.data.model.remote.product.detail

import com.google.gson.annotations.SerializedName

data class ProductDetailContentItemRemoteResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("locale") val locale: String? = null
)
