package app.events

/**
 * Posted by the landing login screen (the terms-of-service link).
 */
class TermsOfServiceEvent
