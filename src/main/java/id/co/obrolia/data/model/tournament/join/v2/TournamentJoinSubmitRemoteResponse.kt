package id.co.obrolia.data.model.tournament.join.v2

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.tournament.join.TournamentJoinDTO

/**
 * Gson decodes an Any field into maps, lists, strings or doubles, so notes and seeding keep the
 * raw JSON shape.
 */
data class TournamentJoinSubmitRemoteResponse(

    @SerializedName("id")
    private val id: Int? = null,

    @SerializedName("isComplete")
    private val isComplete: Int? = null,

    @SerializedName("joinDate")
    private val joinDate: String? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("notes")
    private val notes: Any? = null,

    @SerializedName("seeding")
    private val seeding: Any? = null,

    @SerializedName("status")
    private val status: Int? = null
) : TournamentJoinDTO
