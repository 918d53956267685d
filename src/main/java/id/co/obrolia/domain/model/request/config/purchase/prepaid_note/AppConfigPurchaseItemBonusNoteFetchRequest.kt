package id.co.obrolia.domain.model.request.config.purchase.prepaid_note

import id.co.obrolia.domain.model.request.content.ContentFetchingRequest

class AppConfigPurchaseItemBonusNoteFetchRequest(
    pageName: String,
    key: String? = "purchase_confirmation_label_item_bonus_note_visibility"
) : ContentFetchingRequest(
    pageName = pageName,
    key = key
) {
    /**
     * Defaults to "en" here, so toMap does not hit the base class's uninitialized lateinit field.
     */
    private var translation = "en"

    override fun getKey(): String? {
        return super.getKey()
    }

    override fun getPageName(): String {
        return super.getPageName()
    }

    override fun getTranslation(): String {
        return translation
    }

    override fun setTranslation(translation: String) {
        this.translation = translation
    }
}
