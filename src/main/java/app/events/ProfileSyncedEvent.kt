package app.events

/**
 * The signed-in user's profile was saved: the login screen routes on.
 */
class ProfileSyncedEvent
