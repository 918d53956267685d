package event

/**
 * Asks the inbox list to mark every message as read. MessageFragment handles it
 * (no file held it).
 */
class MarkAllAsReadEvent
