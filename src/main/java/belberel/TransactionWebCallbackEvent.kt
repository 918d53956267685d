package belberel

/**
 * Posted when the payment web page calls back (payment finished on the web); carries nothing.
 */
class TransactionWebCallbackEvent
