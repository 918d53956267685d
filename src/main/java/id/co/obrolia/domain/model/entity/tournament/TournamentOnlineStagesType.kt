/*
 * Online stage kinds from qualification to final, each keyed by its lowercase string; the
 * companion is empty.
 */
package id.co.obrolia.domain.model.entity.tournament

enum class TournamentOnlineStagesType(val type: String) {
    QUALIFICATION("qualification"),
    QUARTERFINAL("quarterfinal"),
    SEMIFINAL("semifinal"),
    FINAL("final")
    ;

    companion object
}
