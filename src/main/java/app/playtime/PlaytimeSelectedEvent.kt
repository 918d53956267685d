package app.playtime

/**
 * The play days and hours picked in the matchmaking setup's playtime step (lowercase
 * PlaytimeConstant names, e.g. "weekdays", "evening"); IxdeMexProfileSetupActivity saves the profile
 * with them.
 */
class PlaytimeSelectedEvent(val playDays: List<String>, val playHours: List<String>)
