package event2

/**
 * Posted by the leaderboard's browse button when the leaderboard was opened from the tournament
 * screen; the hosting screen opens the tournaments.
 */
class TournamentBrowseEvent
