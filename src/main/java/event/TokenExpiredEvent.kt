package event

/**
 * Posted on the default EventBus when a 401 answer says the access token expired.
 */
class TokenExpiredEvent
