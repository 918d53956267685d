package promo

/**
 * Posted on EventBus when the promo code detail dialog closes with "use later".
 */
class UseLaterEvent
