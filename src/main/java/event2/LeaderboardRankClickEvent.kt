/*
 * Bundles current and total experience with a level label as immutable values.
 */
package event2

data class LeaderboardRankClickEvent(val currentExp: Long, val totalExp: Long, val level: String)
