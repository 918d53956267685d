/*
 * Checks the inputs for the OTP screen, runs the resend and submit use cases with a scope on
 * Dispatchers.Main, and sends each outcome to one ExtraBonusView callback. Resend and submit each
 * cancel their own use case's earlier run before starting, and detachView cancels both. Every
 * callback goes through the nullable view field with a safe call, so with no view set the results
 * are dropped.
 */
package app.injection.presenter

import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPFetchRequest
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPSubmitRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.purchase.PurchaseBonusOtpFetchUseCase
import app.purchase.SubmitPurchaseBonusOTPUseCase
import app.result.Result

class PurchaseBonusOtpPresenter @Inject constructor(
    private val resendOtp: PurchaseBonusOtpFetchUseCase,
    private val submitOTP: SubmitPurchaseBonusOTPUseCase,
) : ExtraBonusPresenter {

    private var view: ExtraBonusView? = null


    override fun setView(view: ExtraBonusView?) {

        this.view = view

    }

    // Cancels pending requests before the view is released
    override fun detachView() {
        this.resendOtp.cancel()
        this.submitOTP.cancel()
        super.detachView()
    }

    /**
     * An empty number fires dismissDialog and sends nothing. On Result.Success the view gets the
     * new check id, the code field is cleared and the countdown restarts; other Result types do
     * nothing.
     */
    fun resendOtp(msisdn: String?) {
        this.resendOtp.cancel()
        if (msisdn.isNullOrEmpty()) {
            this.view?.dismissDialog()
        } else {
            // The loading flag from onLoading drives setClaimable, so the dialog follows the
            // request.
            this.resendOtp.execute(
                scope = CoroutineScope(Dispatchers.Main),
                onLoading = { loading ->
                    this.view?.setClaimable(
                        enabled = loading
                    )
                },
                param = PurchaseBonusOTPFetchRequest(
                    msisdn = msisdn
                ),
                onSuccess = { result ->
                    when (result) {
                        is Result.Success -> {
                            this.view?.showTitle(data = result.data)
                            this.view?.apply {
                                hideProgress()
                                showNoConnection()
                            }
                        }

                        else -> Unit
                    }
                },
                onMessage = { errorMessage ->
                    this.view?.showMessage(
                        data = errorMessage
                    )
                },
                onError = {
                    this.view?.hideNoConnection()
                },
            )
        }
    }

    /**
     * Makes no request: with a number it shows the masked number and starts the countdown,
     * otherwise it fires dismissDialog.
     */
    fun handlePhoneNumber(msisdn: String?) {
        if (msisdn.isNullOrEmpty()) {
            this.view?.dismissDialog()
        } else {
            this.view?.showDescription(
                data = msisdn
            )
            this.view?.showNoConnection()
        }
    }

    /**
     * Only the first empty value is reported, for example an empty code and an empty checkId give
     * showEmptyState alone.
     */
    fun submitOtp(
        otpCode: String?,
        checkId: String?,
        itemId: String?,
        paymentName: String?,
        msisdn: String?,
    ) {
        // Cancelled before the checks, so even a rejected submit stops one still running.
        this.submitOTP.cancel()
        if (otpCode.isNullOrEmpty()) {
            this.view?.showEmptyState()
        } else if (checkId.isNullOrEmpty()) {
            this.view?.clearBonusList()
        } else if (itemId.isNullOrEmpty()) {
            this.view?.showProgress()
        } else if (paymentName.isNullOrEmpty()) {
            this.view?.finishRefresh()
        } else if (msisdn.isNullOrEmpty()) {
            this.view?.dismissDialog()
        } else {
            // The loading flag drives setBonusEnabled; on Result.Success the countdown is stopped
            // before the bonus list reaches the view, and other Result types do nothing.
            this.submitOTP.execute(
                scope = CoroutineScope(Dispatchers.Main),
                onLoading = { loading ->
                    this.view?.setBonusEnabled(
                        enabled = loading
                    )
                },
                param = PurchaseBonusOTPSubmitRequest(
                    checkId = checkId,
                    otp = otpCode,
                    itemId = itemId,
                    paymentName = paymentName,
                    phoneNumber = msisdn,
                ),
                onSuccess = { result ->
                    when (result) {
                        is Result.Success -> {
                            this.view?.apply {
                                hideRetryButton()
                                showBonusList(
                                    data = result.data
                                )
                            }
                        }

                        else -> Unit
                    }
                },
                onMessage = { errorMessage ->
                    this.view?.showBannerUrl(
                        data = errorMessage
                    )
                },
                onError = {
                    this.view?.showContent()
                },
            )
        }
    }
}
