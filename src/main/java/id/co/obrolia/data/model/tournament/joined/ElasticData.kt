/*
 * Gson model for the registration open and close times. They are typed Any?, so their JSON shape
 * is kept as Gson parses it.
 */
package id.co.obrolia.data.model.tournament.joined

import com.google.gson.annotations.SerializedName

data class ElasticData(
    @SerializedName("timeUnixRegistrationClosed")
    private val timeUnixRegistrationClosed: Any? = null,
    @SerializedName("timeUnixRegistrationOpen")
    private val timeUnixRegistrationOpen: Any? = null
)
