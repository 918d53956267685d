/*
 * Gson reads a date string, its timezone text and the timezone_type number, and each stays null
 * when its key is missing.
 */
package id.co.obrolia.data.model.tournament.joined

import com.google.gson.annotations.SerializedName

data class UpdatedDateX(
    @SerializedName("date")
    private val date: String? = null,
    @SerializedName("timezone")
    private val timezone: String? = null,
    @SerializedName("timezone_type")
    private val timezoneType: Int? = null
)
