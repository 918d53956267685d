/*
 * Plain playtime slots as constants: two day groups and three parts of the day.
 */
package id.co.obrolia.constants

enum class PlaytimeConstant {
    WEEKDAYS,
    WEEKEND,
    MORNING,
    AFTERNOON,
    EVENING
}
