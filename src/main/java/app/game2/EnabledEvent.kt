/*
 * Holds one read-only Boolean, enabled, fixed when the event is constructed.
 */
package app.game2

class EnabledEvent(val enabled: Boolean)
