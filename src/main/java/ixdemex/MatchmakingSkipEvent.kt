package ixdemex

/** Posted by a found teammate's "no" button (app/matchmaking/TeammateFoundAdapter). */
class MatchmakingSkipEvent
