/*
 * Gson model of one bracket's settings as the invoice answer carries them: format, schedule, match
 * limits, team sizes and counts. Every field is nullable and defaults to null, so a key the JSON
 * leaves out stays null instead of failing the parse. It only holds values, and nothing here
 * checks or converts them.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice

import com.google.gson.annotations.SerializedName

/**
 * Dates, the daily start time and the timezone stay raw strings, so any time math must parse them
 * first. maximumRoundsPerday and maximumSimultaneousMatches are typed String while the other
 * limits are Int, so numeric use of them needs a conversion.
 */
data class DataBrackets(

    @field:SerializedName("bracketType")
    val bracketType: String? = null,

    @field:SerializedName("dailyStartTime")
    val dailyStartTime: String? = null,

    @field:SerializedName("endDate")
    val endDate: String? = null,

    @field:SerializedName("isAdvancedOption")
    val isAdvancedOption: Boolean? = null,

    @field:SerializedName("isKnowParticipantName")
    val isKnowParticipantName: Boolean? = null,

    @field:SerializedName("matchTotal")
    val matchTotal: Int? = null,

    @field:SerializedName("matchesDuration")
    val matchesDuration: Int? = null,

    @field:SerializedName("matchesRunType")
    val matchesRunType: String? = null,

    @field:SerializedName("maximumMatchesPerday")
    val maximumMatchesPerday: Int? = null,

    @field:SerializedName("maximumParticipants")
    val maximumParticipants: Int? = null,

    @field:SerializedName("maximumRoundsPerday")
    val maximumRoundsPerday: String? = null,

    @field:SerializedName("maximumSimultaneousMatches")
    val maximumSimultaneousMatches: String? = null,

    @field:SerializedName("maximumSubstituteMembers")
    val maximumSubstituteMembers: Int? = null,

    @field:SerializedName("maximumTeamMembers")
    val maximumTeamMembers: Int? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("participantTotal")
    val participantTotal: Int? = null,

    @field:SerializedName("shuffleCounter")
    val shuffleCounter: Int? = null,

    @field:SerializedName("startDate")
    val startDate: String? = null,

    @field:SerializedName("timezone")
    val timezone: String? = null
)
