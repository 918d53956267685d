package events

/** Posted by the game feed's "view more" row. */
class ViewMoreEvent
