package app.events

/**
 * Asks the login screen to open the privacy policy page.
 */
class PrivacyPolicyEvent
