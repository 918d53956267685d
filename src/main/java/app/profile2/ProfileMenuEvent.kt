package app.profile2

/** Posted when the logout confirmation is accepted. */
class ProfileMenuEvent
