/*
 * Submits a bonus OTP. It reuses ExtraBonusFetchingRequest for the item, payment and phone fields,
 * then adds the check id and OTP code to that request's map.
 */
package id.co.obrolia.domain.model.request.purchase.bonus

import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusFetchingRequest

class PurchaseBonusOTPSubmitRequest(
    val checkId: String,
    val otp: String,
    override val itemId: String,
    override val paymentName: String,
    override val phoneNumber: String,
) : ExtraBonusFetchingRequest(
    itemId = itemId,
    paymentName = paymentName,
    phoneNumber = phoneNumber,
) {
    override fun toMap(): MutableMap<String, Any> {
        // The parent map is copied into a new mutable map before checkId and otp are added. If the
        // parent already uses those keys, these values win.
        val map = super.toMap().toMutableMap()
        map["checkId"] = checkId
        map["otp"] = otp
        return map
    }
}
