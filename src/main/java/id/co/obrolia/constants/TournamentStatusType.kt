/*
 * Tournament statuses, each tied to its lowercase string in type.
 */
package id.co.obrolia.constants

enum class TournamentStatusType(val type: String) {
    FEATURED("featured"),
    OPEN("open"),
    PAST("past"),
    ONGOING("ongoing"),
    UPCOMING("upcoming")
}
