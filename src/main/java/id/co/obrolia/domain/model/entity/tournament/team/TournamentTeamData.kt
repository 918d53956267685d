/*
 * Describes a tournament team. The id, name and captain list are fixed at construction, while
 * members, substitutes, coach, logo, registration id and completeness are filled in afterwards.
 */
package id.co.obrolia.domain.model.entity.tournament.team

import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberData

class TournamentTeamData(
    val id: String,
    val name: String,
    val captain: List<TournamentJoinTeamMemberData>
) {
    var member: MutableList<TournamentJoinTeamMemberData> = mutableListOf()
    var substitution: MutableList<TournamentJoinTeamMemberData> = mutableListOf()
    var coach: List<TournamentJoinTeamMemberData> = mutableListOf()
    var logo: String? = null
    /**
     * Throws UninitializedPropertyAccessException if it is read before being set.
     */
    lateinit var registrationId: String
    var isComplete: Boolean = false
}
