/*
 * Holds a date string, its timezone and a numeric timezone type, filled in by Gson, with value
 * equality over all three fields.
 */
package id.co.obrolia.data.remote.response.search_global.article

import com.google.gson.annotations.SerializedName

class CreatedDate {
    private var date: String? = null
    private var timezone: String? = null

    /**
     * The JSON key is in snake case, so this annotation maps it onto the field. Without it, Gson
     * would match the key timezoneType and leave this field at 0.
     */
    @SerializedName("timezone_type")
    private var timezoneType = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatedDate) return false
        if (date != other.date) return false
        if (timezone != other.timezone) return false
        return timezoneType == other.timezoneType
    }

    /**
     * Treats a null date or timezone as hash 0, as equals accepts nulls.
     */
    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + timezoneType
        return result
    }

    override fun toString(): String {
        return "CreatedDate(date=$date, timezone=$timezone, timezoneType=$timezoneType)"
    }
}
