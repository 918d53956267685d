package productselect

/**
 * Posted when the product asked for does not exist; carries nothing.
 */
class NotFoundPageEvent
