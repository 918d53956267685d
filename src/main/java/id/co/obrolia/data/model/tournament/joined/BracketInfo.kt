/*
 * Gson model for a joined tournament's bracket settings. Every constructor parameter has a
 * default, so Kotlin generates a no-arg constructor. Gson can use it, which means missing keys
 * keep these defaults, while an explicit JSON null still sets null. Most properties are private
 * with no accessors, so outside code can read only maximumSubstituteMembers and
 * maximumTeamMembers. All the private properties still take part in the generated equals, hashCode
 * and toString.
 */
package id.co.obrolia.data.model.tournament.joined

import com.google.gson.annotations.SerializedName

data class BracketInfo(
    @SerializedName("bracketType")
    private val bracketType: String? = "",
    @SerializedName("dailyStartTime")
    private val dailyStartTime: String? = "",
    @SerializedName("endDate")
    private val endDate: String? = "",
    @SerializedName("isAdvancedOption")
    private val isAdvancedOption: Boolean? = false,
    @SerializedName("isKnowParticipantName")
    private val isKnowParticipantName: Boolean? = false,
    @SerializedName("matchesDuration")
    private val matchesDuration: Int? = 0,
    @SerializedName("matchesRunType")
    private val matchesRunType: String? = "",
    @SerializedName("maximumMatchesPerday")
    private val maximumMatchesPerday: Int? = 0,
    @SerializedName("maximumParticipants")
    private val maximumParticipants: Int? = 0,
    @SerializedName("maximumRoundsPerday")
    private val maximumRoundsPerday: Any? = Any(),
    @SerializedName("maximumSimultaneousMatches")
    private val maximumSimultaneousMatches: Any? = Any(),
    @SerializedName("maximumSubstituteMembers")
    val maximumSubstituteMembers: Int? = 0,
    @SerializedName("maximumTeamMembers")
    val maximumTeamMembers: Int? = 0,
    @SerializedName("name")
    private val name: String? = "",
    @SerializedName("participantTotal")
    private val participantTotal: Int? = 0,
    @SerializedName("shuffleCounter")
    private val shuffleCounter: Int? = 0,
    @SerializedName("slug")
    private val slug: String? = "",
    @SerializedName("startDate")
    private val startDate: String? = "",
    @SerializedName("timezone")
    private val timezone: String? = "",
    @SerializedName("totalMatches")
    private val totalMatches: Int? = 0,
    @SerializedName("updatedDate")
    private val updatedDate: UpdatedDateX? = UpdatedDateX()
) {
}
