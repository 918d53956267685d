/*
 * Top-level bracket reply: bracket items under data and metadata under meta.
 */
package id.co.obrolia.data.model.tournament.bracket

import com.google.gson.annotations.SerializedName

/**
 * Implements TournamentBracketDTO, so it can be passed around as that type.
 */
data class TournamentBracketRemoteResponse (
    @SerializedName("data")
    val data: List<TournamentBracketItemRemoteResponse>?,
    @SerializedName("meta")
    val meta: Meta?
): TournamentBracketDTO
