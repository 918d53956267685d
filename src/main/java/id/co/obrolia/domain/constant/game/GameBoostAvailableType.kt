/*
 * Pairs each boost availability kind with its lowercase string value.
 */
package id.co.obrolia.domain.constant.game

enum class GameBoostAvailableType(val type: String) {
    GAME("game"),
    TV("tv")
}
