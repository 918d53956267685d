/*
 * Ties each tab to a status string, so ONGOING holds "running" and PAST holds "completed".
 */
package id.co.obrolia.constants

enum class CreatedTournamentTabType(val type: String) {
    ONGOING("running"),
    PAST("completed"),
    DRAFT("draft")
}
