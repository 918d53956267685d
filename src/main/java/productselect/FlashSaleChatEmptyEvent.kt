package productselect

/**
 * Posted when a chat flash sale has nothing left; carries nothing.
 */
class FlashSaleChatEmptyEvent
