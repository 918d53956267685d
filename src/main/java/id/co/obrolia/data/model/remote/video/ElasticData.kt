/*
 * Gson mapping of two title strings and a published time carried as a Long.
 */
package id.co.obrolia.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class ElasticData(
    @SerializedName("idTitle") val idTitle: String? = null,
    @SerializedName("enTitle") val enTitle: String? = null,
    @SerializedName("timeUnixPublishedDate") val timeUnixPublishedDate: Long? = null,
)
