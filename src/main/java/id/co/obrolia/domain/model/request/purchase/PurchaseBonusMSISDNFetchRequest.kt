/*
 * Carries only the provider key for a bonus MSISDN fetch.
 */
package id.co.obrolia.domain.model.request.purchase

import id.co.obrolia.constants.PrefixProviderKey

class PurchaseBonusMSISDNFetchRequest(
    val provider: PrefixProviderKey,
)
