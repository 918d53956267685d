package events

/**
 * Asks the screen in front to go back one step.
 */
class BackPressEvent
