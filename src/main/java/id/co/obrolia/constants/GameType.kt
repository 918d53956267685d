/*
 * Two plain constants, TOURNAMENT and GAME, that carry no values.
 */
package id.co.obrolia.constants

enum class GameType {
    TOURNAMENT,
    GAME
}
