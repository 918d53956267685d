package events

/**
 * Asks the login screen to open the choose-a-username page (after a new account is made).
 */
class ForceUsernameEvent
