package domain.event

/**
 * Posted by the deeplink screen when the e-wallet app returns to this app after a payment;
 * carries nothing. The payment confirmation page answers by posting its settlement for a status check.
 */
class ElisaReviewEvent
