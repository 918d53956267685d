package id.co.obrolia.data.model.remote.tournament.create

import com.google.gson.annotations.SerializedName

/**
 * The answer to creating or editing a tournament: the slug of the saved tournament, null when
 * absent.
 */
data class TournamentCreateRemoteResponse(
    @SerializedName("slug")
    val slug: String? = null
) : TournamentCreateRemoteResponseMapper
