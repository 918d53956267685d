package app.subscription

/** Posted by a subscription item's more-options button. */
class MoreOptionClickEvent
