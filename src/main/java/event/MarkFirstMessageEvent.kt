package event

/**
 * Asks the inbox list to enter selection mode (nothing selected yet). MessageFragment handles it
 * (no file held it).
 */
class MarkFirstMessageEvent
