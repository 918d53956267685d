package event2

/** EventBus event: "learn more" on a profile badge, with the user's points and the next badge's points. */
class BadgeLearnMoreEvent(val currentExp: Long, val totalExp: Long)
