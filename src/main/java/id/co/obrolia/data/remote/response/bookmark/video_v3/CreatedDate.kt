/*
 * Gson model of a date string and timezone fields.
 */
package id.co.obrolia.data.remote.response.bookmark.video_v3

import com.google.gson.annotations.SerializedName

data class CreatedDate(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("timezone_type")
    val timezoneType: Int? = null,
    @SerializedName("timezone")
    val timezone: String? = null
)
