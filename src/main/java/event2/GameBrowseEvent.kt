package event2

/**
 * Posted by the leaderboard's browse button when the leaderboard was not opened from the
 * tournament screen.
 */
class GameBrowseEvent
