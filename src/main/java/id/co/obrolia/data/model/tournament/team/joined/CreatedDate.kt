/*
 * Gson model for a creation timestamp: date text, numeric timezone type and timezone name, each
 * nullable.
 */
package id.co.obrolia.data.model.tournament.team.joined

import com.google.gson.annotations.SerializedName

data class CreatedDate(
    @SerializedName("date") val date: String? = null,
    @SerializedName("timezone_type") val timezoneType: Int? = null,
    @SerializedName("timezone") val timezone: String? = null
)
