/*
 * Gson model for one team member. Each property is filled from the JSON key in its annotation and
 * is null when that key is absent. createdDate and district nest the CreatedDate and District
 * models.
 */
package id.co.obrolia.data.model.tournament.team.joined

import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName("id") val id: String? = null,
    @SerializedName("ign") val ign: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: Any? = null,
    @SerializedName("description") val description: Any? = null,
    @SerializedName("casterLink") val casterLink: Any? = null,
    @SerializedName("isCaptain") val isCaptain: Boolean? = null,
    @SerializedName("isSubstitute") val isSubstitute: Boolean? = null,
    @SerializedName("isCoach") val isCoach: Boolean? = null,
    @SerializedName("createdDate") val createdDate: CreatedDate? = null,
    @SerializedName("userGameId") val userGameId: String? = null,
    @SerializedName("usernameDg") val usernameDg: String? = null,
    @SerializedName("teamId") val teamId: Int? = null,
    @SerializedName("district") val district: District? = null,
    @SerializedName("paymentStatus") val paymentStatus: String? = null,
    @SerializedName("epen") val epen: String? = null
)
