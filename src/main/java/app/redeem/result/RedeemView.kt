/*
 * Callbacks the redeem presenter uses to show errors, warnings, loading state, a game's server
 * list and inquiry success, and to send the user to login.
 */
package app.redeem.result

import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.entity.server_list.ServerListData

interface RedeemView {
    fun showGenericError()

    fun showErrorMessage(message: String?)
    fun showWarningMessage(errorMessage: String)
    fun showServerEmptyWarning()
    fun showFatalError()
    fun showServerList(data: List<ServerListData>)
    fun setLoading(show: Boolean)
    fun showRetryWarning()
    fun onInquirySuccess(data: RedeemVoucherInquiryData)
    fun navigateToLogin()
}
