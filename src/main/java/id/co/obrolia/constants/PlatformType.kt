package id.co.obrolia.constants

/**
 * Platform type terdiri dari GAME dan TOURNAMENT
 */
enum class PlatformType {
    GAME,
    TOURNAMENT
}
