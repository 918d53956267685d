/*
 * Holds a timestamp as a raw date string, a timezone name and a numeric timezone_type, with none
 * of them parsed.
 */
package id.co.obrolia.data.model.tournament.bracket

import com.google.gson.annotations.SerializedName

data class UpdatedDate(
    @SerializedName("date")
    val date: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("timezone_type")
    val timezoneType: Int?
)
