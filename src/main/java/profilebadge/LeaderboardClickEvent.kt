package profilebadge

/**
 * Posted when a badge row's leaderboard button is tapped; carries nothing (the screen that
 * receives it holds the exp values).
 */
class LeaderboardClickEvent
