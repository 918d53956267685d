package app.mivivel.unfollow

/** Posted by the unfollow confirmation sheet's confirm button (GameFeedDetailFragment subscribes). */
class GameUnfollowConfirmEvent
