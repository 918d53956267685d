package event2

/** EventBus event: the point-history link of a profile badge, with the badge owner's user id. */
class BadgeHistoryEvent(val userId: String)
