/*
 * Three tournament stages, each tied to its lowercase string in the string property.
 */
package id.co.obrolia.constants

enum class TournamentType(val string: String) {
    UPCOMING("upcoming"),
    ONGOING("ongoing"),
    COMPLETED("completed")
}
