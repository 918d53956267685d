/*
 * Holds a tournament count from the "count" key, kept as a nullable String.
 */
package id.co.obrolia.data.remote.response.tournament_v3

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TournamentCountResponse(
    @SerializedName("count")
    val count: String? = null
) : Parcelable
