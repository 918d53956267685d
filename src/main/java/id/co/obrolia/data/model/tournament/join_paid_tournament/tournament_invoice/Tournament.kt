/*
 * Holds a tournament's details as Gson reads them from JSON, with each property bound to the key
 * in its @SerializedName, which must match the server's spelling exactly. Nested Brackets and Game
 * objects are filled the same way. Every constructor parameter has a default, so keys missing from
 * the JSON keep that default.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice

import com.google.gson.annotations.SerializedName

/**
 * isFree defaults to false, and every other property defaults to null, but an explicit JSON null
 * still replaces the false. isHighlight, isOpenRegistration, isPublicTournament and status are Int
 * rather than Boolean, so callers test them as numbers.
 */
data class Tournament(

    @SerializedName("availableSlot")
    val availableSlot: Int? = null,

    @SerializedName("banner")
    val banner: String? = null,

    @SerializedName("brackets")
    val brackets: Brackets? = null,

    @SerializedName("createdBy")
    val createdBy: String? = null,

    @SerializedName("creatorIdentity")
    val creatorIdentity: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("game")
    val game: Game? = null,

    @SerializedName("isFree")
    val isFree: Boolean? = false,

    @SerializedName("isHighlight")
    val isHighlight: Int? = null,

    @SerializedName("isOpenRegistration")
    val isOpenRegistration: Int? = null,

    @SerializedName("isPublicTournament")
    val isPublicTournament: Int? = null,

    @SerializedName("logo")
    val logo: String? = null,

    @SerializedName("maximumParticipants")
    val maximumParticipants: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("regionId")
    val regionId: String? = null,

    @SerializedName("registrationClosed")
    val registrationClosed: String? = null,

    @SerializedName("registrationOpen")
    val registrationOpen: String? = null,

    @SerializedName("rules")
    val rules: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("tournamentType")
    val tournamentType: String? = null,

    @SerializedName("veneuRegion")
    val veneuRegion: List<String>? = null,

    @SerializedName("venueFullAddress")
    val venueFullAddress: String? = null,

    @SerializedName("venueName")
    val venueName: String? = null
)
