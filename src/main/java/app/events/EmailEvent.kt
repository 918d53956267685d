package app.events

/**
 * Posted by the landing login screen (the email sign-in button).
 */
class EmailEvent
