/*
 * Holds one entry of a Matches data list as Gson reads it from JSON. It carries two participants
 * with their ids, details, scores and status ids, and the identifiers of two prerequisite entries
 * with flags for whether each participant comes from a prerequisite's loser. It also carries
 * round, order, schedule and state. Every field is nullable and defaults to null, so a missing key
 * leaves null rather than failing the parse.
 */
package id.co.obrolia.data.model.tournament.bracket

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? take whatever JSON shape arrives: Gson turns an object into a map, an array
 * into a list, a number into a Double and a string into a String, so any code reading loser,
 * winner, the scores or result must check the type first. Both participant details reuse
 * Participant1Detail.
 */
data class DataX(
    @SerializedName("createdBy")
    private var createdBy: CreatedBy? = null,
    @SerializedName("id")
    private var id: Int? = null,
    @SerializedName("identifier")
    private var identifier: Int? = null,
    @SerializedName("isForfeited")
    private var isForfeited: Boolean? = null,
    @SerializedName("isPlayer1PrereqMatchLoser")
    private var isPlayer1PrereqMatchLoser: Boolean? = null,
    @SerializedName("isPlayer2PrereqMatchLoser")
    private var isPlayer2PrereqMatchLoser: Boolean? = null,
    @SerializedName("loser")
    private var loser: Any? = null,
    @SerializedName("note")
    private var note: Any? = null,
    @SerializedName("order")
    private var order: Int? = null,
    @SerializedName("participant1")
    private var participant1: Int? = null,
    @SerializedName("participant1Detail")
    private var participant1Detail: Participant1Detail? = null,
    @SerializedName("participant1Score")
    private var participant1Score: Any? = null,
    @SerializedName("participant1StatusId")
    private var participant1StatusId: Any? = null,
    @SerializedName("participant2")
    private var participant2: Int? = null,
    @SerializedName("participant2Detail")
    private var participant2Detail: Participant1Detail? = null,
    @SerializedName("participant2Score")
    private var participant2Score: Any? = null,
    @SerializedName("participant2StatusId")
    private var participant2StatusId: Any? = null,
    @SerializedName("placeholder1")
    private var placeholder1: String? = null,
    @SerializedName("placeholder2")
    private var placeholder2: String? = null,
    @SerializedName("playOrder")
    private var playOrder: Int? = null,
    @SerializedName("prereqMatchIdentifier1")
    private var prereqMatchIdentifier1: Int? = null,
    @SerializedName("prereqMatchIdentifier2")
    private var prereqMatchIdentifier2: Int? = null,
    @SerializedName("result")
    private var result: Any? = null,
    @SerializedName("round")
    private var round: Int? = null,
    @SerializedName("schedule")
    private var schedule: String? = null,
    @SerializedName("scoreEditable")
    private var scoreEditable: Boolean? = null,
    @SerializedName("state")
    private var state: String? = null,
    @SerializedName("subround")
    private var subround: Any? = null,
    @SerializedName("winner")
    private var winner: Any? = null
)
