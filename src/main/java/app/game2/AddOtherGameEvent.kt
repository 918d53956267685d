package app.game2

/** Posted by the followed-games row "other game" (GameFollowingAdapter); GameFeedDetailFragment opens the add-game page. */
class AddOtherGameEvent
