/*
 * Purchase bonus note content request: the caller must give pageName, key has a default, and
 * translation is set to "en" at construction so toMap works at once.
 */
package id.co.obrolia.domain.model.request.config.purchase.prepaid_note

import id.co.obrolia.domain.model.request.content.ContentFetchingRequest

class AppConfigPurchaseItemBonusNoteFetchRequest(
    pageName: String,
    key: String? = "purchase_confirmation_label_item_bonus_note_visibility"
) : ContentFetchingRequest(
    pageName = pageName,
    key = key
) {
    init {
        translation = "en"
    }
}
