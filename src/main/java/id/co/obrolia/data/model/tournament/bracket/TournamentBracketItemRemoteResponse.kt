/*
 * Describes one bracket entry inside the data list of TournamentBracketRemoteResponse, nesting
 * Matches, ParticipantStatuses, a Participant list and an UpdatedDate. Keys are camelCase, unlike
 * the snake_case keys in Pagination. Start, end and daily start times and the timezone stay raw
 * strings, with no parsing done here.
 */
package id.co.obrolia.data.model.tournament.bracket

import com.google.gson.annotations.SerializedName

data class TournamentBracketItemRemoteResponse (
    @SerializedName("bracketType")
    val bracketType: String?,
    @SerializedName("dailyStartTime")
    val dailyStartTime: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("groupOrder")
    val groupOrder: Any?,
    @SerializedName("isAdvancedOption")
    val isAdvancedOption: Boolean?,
    @SerializedName("isKnowParticipantName")
    val isKnowParticipantName: Boolean?,
    @SerializedName("matchTotal")
    val matchTotal: Int?,
    @SerializedName("matches")
    val matches: Matches?,
    @SerializedName("matchesDuration")
    val matchesDuration: Int?,
    @SerializedName("matchesRunType")
    val matchesRunType: String?,
    @SerializedName("maximumMatchesPerday")
    val maximumMatchesPerday: Int?,
    @SerializedName("maximumParticipants")
    val maximumParticipants: Int?,
    @SerializedName("maximumRoundsPerday")
    val maximumRoundsPerday: Any?,
    @SerializedName("maximumSimultaneousMatches")
    val maximumSimultaneousMatches: Any?,
    @SerializedName("maximumSubstituteMembers")
    val maximumSubstituteMembers: Int?,
    @SerializedName("maximumTeamMembers")
    val maximumTeamMembers: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("participantStatuses")
    val participantStatuses: ParticipantStatuses?,
    @SerializedName("participantTotal")
    val participantTotal: Int?,
    @SerializedName("participants")
    val participants: List<Participant>?,
    @SerializedName("shuffleCounter")
    val shuffleCounter: Int?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("teamsAdvance")
    val teamsAdvance: Any?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("updatedDate")
    val updatedDate: UpdatedDate?
)
