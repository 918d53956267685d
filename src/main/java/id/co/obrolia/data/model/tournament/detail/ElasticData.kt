/*
 * Both fields are Any?, so Gson stores whatever JSON value arrives and callers must check its type
 * before use.
 */
package id.co.obrolia.data.model.tournament.detail

import com.google.gson.annotations.SerializedName

data class ElasticData(
    @SerializedName("timeUnixRegistrationClosed")
    private val timeUnixRegistrationClosed: Any?,
    @SerializedName("timeUnixRegistrationOpen")
    private val timeUnixRegistrationOpen: Any?
)
