package app.mivivel.unfollow

/** Posted by the unfollow confirmation sheet's cancel button (GameFeedDetailFragment subscribes). */
class CancelUnfollowEvent
