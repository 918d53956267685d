package app.feed

/** Posted when the game feed's find-community button is tapped, with the game's name. */
class FindCommunityEvent(val slug: String)
