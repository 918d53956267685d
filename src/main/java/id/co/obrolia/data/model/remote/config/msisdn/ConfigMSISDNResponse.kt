/*
 * Gson model of an msisdn and date reply, where getMsisdn exposes the msisdn and turns a missing
 * value into an empty string.
 */
package id.co.obrolia.data.model.remote.config.msisdn

import com.google.gson.annotations.SerializedName

data class ConfigMSISDNResponse(
    @SerializedName("msisdn")
    private val msisdn: String? = null,
    @SerializedName("date")
    private val date: String? = null,
) : ConfigMSISDNResponseMapper {
    fun getMsisdn() = msisdn.orEmpty()

}
