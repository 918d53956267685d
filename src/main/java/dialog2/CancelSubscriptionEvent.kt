package dialog2

/** Posted when cancelling the subscription is confirmed. */
class CancelSubscriptionEvent
