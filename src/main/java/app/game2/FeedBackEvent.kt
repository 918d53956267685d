package app.game2

/** EventBus event: the game feed's detail asks its screen to go back. */
class FeedBackEvent
