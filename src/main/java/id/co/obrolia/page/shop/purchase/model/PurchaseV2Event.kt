package id.co.obrolia.page.shop.purchase.model

/**
 * Posted (sticky) by PurchaseGameVoucherV2Activity when it opens the GoPay confirmation, carrying the
 * purchase. Nothing in the tree subscribes to it.
 */
class PurchaseV2Event(val purchase: PurchaseV2Model?)
