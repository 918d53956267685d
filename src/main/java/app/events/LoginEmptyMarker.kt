package app.events

/**
 * Dummy class
 */
class LoginEmptyMarker
