package domain.event

/**
 * Posted when the user comes back from the Gopay payment web page; carries nothing.
 */
class GopayBackEvent
