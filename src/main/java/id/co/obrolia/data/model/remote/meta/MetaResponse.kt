/*
 * Wraps the response meta block; pagination stays null when that key is absent.
 */
package id.co.obrolia.data.model.remote.meta

import com.google.gson.annotations.SerializedName

data class MetaResponse(
    @SerializedName("pagination")
    val pagination: Pagination? = null,
)
