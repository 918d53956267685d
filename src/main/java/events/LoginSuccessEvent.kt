package events

/**
 * Posted when the OTP check has signed the user in.
 */
class LoginSuccessEvent
