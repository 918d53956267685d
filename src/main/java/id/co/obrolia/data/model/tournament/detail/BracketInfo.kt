/*
 * Holds the bracket section of a tournament detail response, filled by Gson with each field
 * matched to the JSON key in its SerializedName. Only maximumSubstituteMembers, maximumTeamMembers
 * and slug are public, so other Kotlin code can read just those three; the rest stay private and
 * show up only in the generated equals, hashCode, toString and copy.
 */
package id.co.obrolia.data.model.tournament.detail

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null; the three Any? fields take
 * whatever JSON value arrives and must be type-checked before use.
 */
data class BracketInfo(
    @SerializedName("bracketType")
    private val bracketType: String?,
    @SerializedName("dailyStartTime")
    private val dailyStartTime: String?,
    @SerializedName("endDate")
    private val endDate: String?,
    @SerializedName("isAdvancedOption")
    private val isAdvancedOption: Boolean?,
    @SerializedName("isKnowParticipantName")
    private val isKnowParticipantName: Boolean?,
    @SerializedName("matchesDuration")
    private val matchesDuration: Int?,
    @SerializedName("matchesRunType")
    private val matchesRunType: String?,
    @SerializedName("maximumMatchesPerday")
    private val maximumMatchesPerday: Int?,
    @SerializedName("maximumParticipants")
    private val maximumParticipants: Int?,
    @SerializedName("maximumRoundsPerday")
    private val maximumRoundsPerday: Any?,
    @SerializedName("maximumSimultaneousMatches")
    private val maximumSimultaneousMatches: Any?,
    @SerializedName("maximumSubstituteMembers")
    val maximumSubstituteMembers: Int?,
    @SerializedName("maximumTeamMembers")
    val maximumTeamMembers: Int?,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("participantTotal")
    private val participantTotal: Int?,
    @SerializedName("shuffleCounter")
    private val shuffleCounter: Int?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("startDate")
    private val startDate: String?,
    @SerializedName("timezone")
    private val timezone: String?,
    @SerializedName("totalMatches")
    private val totalMatches: Any?,
    @SerializedName("updatedDate")
    private val updatedDate: UpdatedDateX?
)
