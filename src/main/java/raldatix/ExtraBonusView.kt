package raldatix

import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData

interface ExtraBonusView {
    fun showExtraBonuses(items: List<ExtraBonusData>)
    fun showPaymentName(paymentName: String)
    fun showPurchaseEligibility(eligible: Boolean)
    fun showOtp(otp:String)
    fun showProviderName(name: String)
    fun showMsisdnValidity(valid: Boolean)
    fun showInvalidMsisdn()
    fun showError()
    /**
     * Called when a lookup ends with nothing to show, including skipped requests.
     */
    fun hideLoading()
}
