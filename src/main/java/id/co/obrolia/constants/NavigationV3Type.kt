/*
 * Four plain navigation constants, HOME, GAME_FEED, CHAT and PROFILE, that carry no values.
 */
package id.co.obrolia.constants

enum class NavigationV3Type {
    HOME,
    GAME_FEED,
    CHAT,
    PROFILE
}
