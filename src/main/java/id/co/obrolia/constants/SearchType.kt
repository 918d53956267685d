/*
 * Search categories with their string values. The values mix singular and plural forms, so GAMES
 * holds "game" while VIDEOS holds "videos".
 */
package id.co.obrolia.constants

enum class SearchType(val value: String) {
    PRODUCTS("products"),
    GAMES("game"),
    SUGGESTED_RESULT("suggested-results"),
    VIDEOS("videos"),
    ARTICLES("articles"),
    TOURNAMENTS("tournaments"),
    USER_PROFILE("user-profile"),
    GAME_ROOM("game-room"),
    PUBLIC_ROOM("public-room"),
    USER("user")
}
