/*
 * Participant kind keyed by the string individual or team.
 */
package id.co.obrolia.domain.model.entity.tournament

import java.util.Locale

enum class TournamentParticipantType(val type: String) {
    INDIVIDUAL("individual"),
    TEAM("team")
    ;

    companion object {
        fun fromType(type: String): TournamentParticipantType {
            // Matching ignores case because the input and each key are lowercased with
            // Locale.ROOT, so "TEAM" gives TEAM. Any other string throws IllegalArgumentException.
            return when(type.lowercase(Locale.ROOT)) {
                INDIVIDUAL.type.lowercase(Locale.ROOT) -> INDIVIDUAL
                TEAM.type.lowercase(Locale.ROOT) -> TEAM
                else -> throw IllegalArgumentException()
            }
        }
    }
}
