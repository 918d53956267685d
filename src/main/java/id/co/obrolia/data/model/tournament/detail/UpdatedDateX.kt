/*
 * Holds a date string, its timezone name and a timezone type number as Gson reads them from JSON.
 */
package id.co.obrolia.data.model.tournament.detail

import com.google.gson.annotations.SerializedName

/**
 * The JSON key timezone_type maps to timezoneType, and absent keys leave null.
 */
data class UpdatedDateX(
    @SerializedName("date")
    private var date: String? = null,

    @SerializedName("timezone")
    private var timezone: String? = null,

    @SerializedName("timezone_type")
    private var timezoneType: Int? = null,
)
