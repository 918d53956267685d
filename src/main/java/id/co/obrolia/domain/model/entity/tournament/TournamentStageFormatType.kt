/*
 * Stage format keys; BATTLE_ROYALE is keyed by the string "simple", not by its own name.
 */
package id.co.obrolia.domain.model.entity.tournament

import java.util.Locale

enum class TournamentStageFormatType(val type: String) {
    STORE("store"),
    SINGLE("single"),
    DOUBLE("double"),
    BATTLE_ROYALE("simple")
    ;

    companion object {
        // unknown types fall back to STORE
        fun fromType(type: String): TournamentStageFormatType {
            // The lookup ignores case, so "Simple" maps to BATTLE_ROYALE. "store" itself reaches
            // STORE only through the else branch.
            return when(type.lowercase(Locale.ROOT)) {
                SINGLE.type.lowercase(Locale.ROOT) -> SINGLE
                DOUBLE.type.lowercase(Locale.ROOT) -> DOUBLE
                BATTLE_ROYALE.type.lowercase(Locale.ROOT) -> BATTLE_ROYALE
                else -> STORE
            }
        }
    }
}
