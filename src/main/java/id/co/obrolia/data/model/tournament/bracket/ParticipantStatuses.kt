/*
 * Wraps the nullable list found under the JSON key data.
 */
package id.co.obrolia.data.model.tournament.bracket

import com.google.gson.annotations.SerializedName

data class ParticipantStatuses(
    @SerializedName("data")
    val data: List<DataXX>?
)
