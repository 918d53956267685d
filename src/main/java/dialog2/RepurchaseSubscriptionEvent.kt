package dialog2

/** Posted when repurchasing the subscription is confirmed. */
class RepurchaseSubscriptionEvent
