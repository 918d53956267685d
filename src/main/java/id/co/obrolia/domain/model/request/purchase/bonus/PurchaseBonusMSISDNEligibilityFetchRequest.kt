/*
 * Pairs a phone number with its provider key for a bonus eligibility check.
 */
package id.co.obrolia.domain.model.request.purchase.bonus

import id.co.obrolia.constants.PrefixProviderKey

class PurchaseBonusMSISDNEligibilityFetchRequest(
    val phoneNumber: String,
    val provider: PrefixProviderKey,
)
