package redeemvoucher2

/**
 * Posted on the EventBus when the redeem result's done button is tapped; the redeem screen closes.
 */
class FinishActivityEvent
