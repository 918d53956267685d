/*
 * Stage layout key with a single value, singleStage.
 */
package id.co.obrolia.domain.model.entity.tournament

import java.util.Locale

enum class TournamentStageType(val type: String) {
    SINGLE_STAGE("singleStage")
    ;

    companion object {
        fun fromType(type: String): TournamentStageType {
            // Both sides are lowercased, so "singlestage" and "SINGLESTAGE" both match
            // SINGLE_STAGE; anything else throws IllegalArgumentException.
            return when(type.lowercase(Locale.ROOT)) {
                SINGLE_STAGE.type.lowercase(Locale.ROOT) -> SINGLE_STAGE
                else -> throw IllegalArgumentException()
            }
        }
    }
}
