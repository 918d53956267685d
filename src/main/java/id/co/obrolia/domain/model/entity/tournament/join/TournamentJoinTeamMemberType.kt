package id.co.obrolia.domain.model.entity.tournament.join

import java.util.Locale

enum class TournamentJoinTeamMemberType(val type: String) {
    CAPTAIN("captain"),
    MEMBER("member"),
    SUBSTITUTION("substitution"),
    COACH("coach");

    /**
     * Matches case-insensitively using Locale.ROOT, so the device locale cannot change how letters
     * are lowercased. Any unknown string throws IllegalArgumentException.
     */
    fun getType(type: String) =
            when (type.lowercase(Locale.ROOT)) {
                CAPTAIN.type -> CAPTAIN
                MEMBER.type -> MEMBER
                SUBSTITUTION.type -> SUBSTITUTION
                COACH.type -> COACH
                else -> throw IllegalArgumentException()
            }
}
