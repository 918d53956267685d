package events

/**
 * Asks the login screen to open the phone-number login page.
 */
class LoginWithPhoneNumberEvent
