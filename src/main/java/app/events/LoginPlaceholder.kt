package app.events

/**
 * Dummy class
 */
class LoginPlaceholder
