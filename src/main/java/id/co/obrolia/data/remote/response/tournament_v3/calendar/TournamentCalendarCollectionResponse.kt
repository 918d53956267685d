/*
 * Pairs a list of EsportTournamentResponse items under the "data" key with a BaseMetaResponse
 * under the "meta" key; both properties default to null, and the whole collection is Parcelable.
 */
package id.co.obrolia.data.remote.response.tournament_v3.calendar

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse

import kotlinx.parcelize.Parcelize

@Parcelize
data class TournamentCalendarCollectionResponse(
    @SerializedName("data")
    val data: List<EsportTournamentResponse>? = null,
    @SerializedName("meta")
    val meta: BaseMetaResponse? = null,
) : Parcelable
