package belberel

/**
 * Carries one mutable enabled flag and nothing else.
 */
class FlagEvent(var enabled: Boolean)
