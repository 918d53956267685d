package events

/**
 * Posted when the OTP check has registered a new user.
 */
class UserRegisteredEvent
