package promo2

/**
 * Posted on EventBus when the user chooses to use a promo code from its detail dialog.
 */
data class PromoCodeUseEvent(val promoCode: String)
