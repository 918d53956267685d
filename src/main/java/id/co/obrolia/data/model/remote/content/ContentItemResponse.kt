/*
 * One Gson-parsed content entry, where ContentCollectionResponse reads the public key and contents
 * to build domain objects and the remaining fields stay private.
 */
package id.co.obrolia.data.model.remote.content

import com.google.gson.annotations.SerializedName

data class ContentItemResponse(
    @SerializedName("idKey")
    private val idKey: Int? = null,
    @SerializedName("pageName")
    private val pageName: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("contents")
    val contents: String? = null,
    @SerializedName("identifier")
    private val identifier: String? = null,
    @SerializedName("translationCode")
    private val translationCode: String? = null,
)
