/*
 * Gson mapping of a date string with timezone fields; timezoneType defaults to 0L, not null.
 */
package id.co.obrolia.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class CreatedDate(
    @SerializedName("date") val date: String? = null,
    @SerializedName("timezone_type") val timezoneType: Long? = 0L,
    @SerializedName("timezone") val timezone: String? = null
)
