/*
 * Gson model for a purchase date: a date string plus timezone type and timezone name, all
 * optional.
 */
package id.co.obrolia.data.model.remote.transaction.history

import com.google.gson.annotations.SerializedName

data class DatePurchase(
  @SerializedName("date") private val date: String? = null,
  @SerializedName("timezone_type") private val timezoneType: Int? = null,
  @SerializedName("timezone") private val timezone: String? = null
)
