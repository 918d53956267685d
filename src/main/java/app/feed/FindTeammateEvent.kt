package app.feed

/** Posted when the game feed's find-teammate button is tapped; the feed screen starts matchmaking on it. */
class FindTeammateEvent
