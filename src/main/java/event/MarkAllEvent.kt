package event

/**
 * Asks the inbox list to enter selection mode with every message selected. MessageFragment handles it
 * (no file held it).
 */
class MarkAllEvent
