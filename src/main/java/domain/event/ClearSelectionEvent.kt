package domain.event

/**
 * Posted on the EventBus before a product item is selected, so the other item lists drop their selection.
 */
class ClearSelectionEvent
