/*
 * Validates the settlement inputs, builds a V1 or V2 request from the inquiry's type and runs the
 * settlement use case on the Main dispatcher. Results go to the attached view. Every view call
 * uses ?., so callbacks that arrive after detach are dropped.
 */
package app.redeem.result

import app.result.Result
import app.session.state.RedeemVoucherSettlementUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryV1Data
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryV2Data
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementV1Request
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementV2Request
import javax.inject.Inject

class RedeemVoucherPresenter @Inject constructor(
        private val getRedeemVoucherSettlementUseCase: RedeemVoucherSettlementUseCase,
) : RedeemVoucherContract {

    /**
     * Called from onDestroyView. It cancels the use case first, then detaches, so no late result
     * targets the old view.
     */
    fun cancelRequests() {
        getRedeemVoucherSettlementUseCase.cancel()
        detachView()
    }

    fun submitSettlement(
            email: String?,
            token: String?,
            redeemVoucherInquiryData: RedeemVoucherInquiryData?
    ) {
        // Cancels any earlier settlement even when the validation below fails, so repeated taps
        // never run two at once.
        getRedeemVoucherSettlementUseCase.cancel()

        // The checks run in order: email, then token, then inquiry, and only the first failure is
        // reported. For example, an empty email with a null token shows only the empty-field
        // error.
        if (email.isNullOrEmpty()) {
            view?.showEmptyFieldError()
            return
        }

        if (token.isNullOrEmpty()) {
            view?.showRetryError()
            return
        }

        if (redeemVoucherInquiryData == null) {
            view?.showGenericError()
            return
        }

        //Define Request object based on inquiry method
        val requestObject: RedeemVoucherSettlementRequest = when (redeemVoucherInquiryData) {
            is RedeemVoucherInquiryV1Data -> {
                RedeemVoucherSettlementV1Request(
                        email = email,
                        redeemToken = token,
                        transactionId = redeemVoucherInquiryData.transactionId,
                        inquiryId = redeemVoucherInquiryData.inquiryId
                )
            }
            is RedeemVoucherInquiryV2Data -> {
                RedeemVoucherSettlementV2Request(
                        email = email,
                        redeemToken = token,
                        transactionCode = redeemVoucherInquiryData.transactionCode
                )
            }
            else -> {
                // Any other RedeemVoucherInquiryData subtype is rejected without a request.
                view?.showGenericError()
                return
            }
        }

        // A fresh Main scope is created on each call. onMessage forwards the server text. onError
        // discards the exception and passes null, so the fragment shows its fallback text.
        getRedeemVoucherSettlementUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            onLoading = { view?.showLoading(it) },
            param = requestObject,
            onSuccess = {
                when (it) {
                    is Result.Success -> {
                        // Non-Success results are ignored, so the user sees no message for them.
                        view?.showSettlementSuccess(it.data)
                    }
                    else -> {}
                }
            },
            onMessage = { view?.showErrorMessage(it) },
            onError = { view?.showErrorMessage(null) }
        )
    }


    /**
     * Set through setView. Null means no view is attached.
     */
    private var view: RedeemVoucherView? = null

    fun getView(): RedeemVoucherView? = view

    override fun setView(view: RedeemVoucherView?) {
        this.view = view
    }
}
