package app.gameselect2

/** Posted when the preferred games were saved (PersonalizedGameFragment). */
class PreferredPostedEvent
