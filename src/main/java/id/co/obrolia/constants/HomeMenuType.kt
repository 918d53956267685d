/*
 * Links each home menu entry to a key ending in "_menu", such as TOPUP to "topup_menu".
 */
package id.co.obrolia.constants

enum class HomeMenuType(val value: String) {

    TOPUP("topup_menu"),
    CLOUD_GAMING("cloud_gaming_menu"),
    NEWS_UPDATE("news_update_menu"),
    TOURNAMENT("tournament_menu"),
    VIDEOS("videos_menu"),
    BOOSTER("booster_menu")
}
