package raldatix

import app.content2.PrefixRegexUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.purchase.PurchaseBonusMsisdnEligibilityUseCase
import app.purchase.PurchaseBonusOtpFetchUseCase
import app.purchase.label.PurchaseBonusMsisdnFetcher
import app.result.Result
import pelbevex.ExtraBonusFetchingFlow

import id.co.obrolia.constants.PrefixProviderKey
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusFetchingRequest
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusV2FetchingRequest
import id.co.obrolia.domain.model.request.purchase.PurchaseBonusMSISDNFetchRequest
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusMSISDNEligibilityFetchRequest
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPFetchRequest

import javax.inject.Inject

/**
 * Each fetch cancels its own previous request first, so only the latest request of that kind can
 * update the view.
 */
class ExtraBonusPresenterImpl
@Inject constructor(
    getProviderRegexUseCase: PrefixRegexUseCase,
    getExtraBonusUseCase: ExtraBonusFetchingFlow,
    getPurchaseBonusMSISDNUseCase: PurchaseBonusMsisdnFetcher,
    getOTP: PurchaseBonusOtpFetchUseCase,
    checkMSISDN: PurchaseBonusMsisdnEligibilityUseCase
) : ExtraBonusPresenter {

    private var view: ExtraBonusView? = null


    override fun setView(view: ExtraBonusView?) {

        this.view = view

    }

    private val providerRegexUseCase: PrefixRegexUseCase
    private val extraBonusUseCase: ExtraBonusFetchingFlow
    private val purchaseBonusMsisdnUseCase: PurchaseBonusMsisdnFetcher
    private val otpUseCase: PurchaseBonusOtpFetchUseCase
    private val msisdnCheckUseCase: PurchaseBonusMsisdnEligibilityUseCase

    init {
        providerRegexUseCase = getProviderRegexUseCase
        extraBonusUseCase = getExtraBonusUseCase
        purchaseBonusMsisdnUseCase = getPurchaseBonusMSISDNUseCase
        otpUseCase = getOTP
        msisdnCheckUseCase = checkMSISDN
    }

    fun fetchProviderName(key: PrefixProviderKey) {
        providerRegexUseCase.cancel()
        // Each call gets a fresh IO scope, so cancelling goes through the use case, not the scope.
        providerRegexUseCase.execute(
            scope = CoroutineScope(Dispatchers.IO),
            param = key,
            onSuccess = { result ->
                if (result is Result.Success)
                    view?.showProviderName(result.data.orEmpty())
            }
        )
    }

    fun fetchExtraBonus(itemId: String?, bid: String?, paymentName: String,phoneNumber : String?) {
        extraBonusUseCase.cancel()
        // A non-empty itemId selects the item request. Otherwise the V2 request by bid is used,
        // and bid must then be non-null or this throws.
        val request : ExtraBonusFetchingRequest =
            if (!itemId.isNullOrEmpty()) ExtraBonusFetchingRequest( paymentName = paymentName, phoneNumber = phoneNumber, itemId = itemId)
            else ExtraBonusV2FetchingRequest( paymentName = paymentName, phoneNumber = phoneNumber, bid = bid!!)

        // Loading state is forwarded to showPurchaseEligibility. Non-success results are ignored,
        // and errors and failures both show the generic error.
        extraBonusUseCase.execute(
            scope = CoroutineScope(Dispatchers.IO),
            onLoading = { view?.showPurchaseEligibility(it) },
            param = request,
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> view?.showExtraBonuses(result.data)
                    else -> {}
                }
            },
            onMessage = { view?.showError() },
            onError = { view?.showError() }
        )
    }

    fun fetchPurchaseBonusMsisdn(key: PrefixProviderKey?) {
        purchaseBonusMsisdnUseCase.cancel()
        // Without a prefix there is nothing to look up, so loading is just ended.
        if (key == null){
            view?.hideLoading()
            return
        }
        val request = PurchaseBonusMSISDNFetchRequest(
            provider = key
        )
        purchaseBonusMsisdnUseCase.execute(
            scope = CoroutineScope(Dispatchers.IO),
            onLoading = { view?.showMsisdnValidity(it) },
            param = request,
            onSuccess = { result ->
                when (result) {
                    is Result.Success<String> -> {
                        // An empty name leaves the shown payment name unchanged. Every outcome,
                        // including errors, ends loading.
                        if (result.data.isEmpty())
                            view?.hideLoading()
                        else {
                            view?.showPaymentName(result.data)
                            view?.hideLoading()
                        }
                    }
                    else -> view?.hideLoading()
                }
            },
            onMessage = { view?.hideLoading() },
            onError = { view?.hideLoading() }
        )
    }

    fun fetchOtp(msisdn: String?) {
        otpUseCase.cancel()
        // A null or empty number skips the request and only ends loading.
        if (msisdn.isNullOrEmpty()) {
            view?.hideLoading()
            return
        }
        val request = PurchaseBonusOTPFetchRequest(msisdn = msisdn)
        otpUseCase.execute(
                scope = CoroutineScope(Dispatchers.IO),
                onLoading = { view?.showPurchaseEligibility(it) },
                param = request,
                onSuccess = { result ->
                    when (result) {
                        is Result.Success -> view?.showOtp(result.data)
                        else -> {}
                    }
                },
                onMessage = { view?.showError() },
                onError = { view?.showError() }
        )
    }

    fun checkEligibility(msisdn: String?, key: PrefixProviderKey?) {
        msisdnCheckUseCase.cancel()
        // A null number ends loading silently, while a missing prefix is reported as an invalid
        // number.
        if (msisdn == null){
            view?.hideLoading()
            return
        }
        if (key == null) {
            view?.showInvalidMsisdn()
            return
        }
        val request = PurchaseBonusMSISDNEligibilityFetchRequest(
                phoneNumber = msisdn,
                provider = key
        )
        msisdnCheckUseCase.execute(
                scope = CoroutineScope(Dispatchers.IO),
                onLoading = { view?.showPurchaseEligibility(it) },
                param = request,
                onSuccess = { result ->
                    when (result) {
                        is Result.Success -> {
                            // false means the number is not eligible; true only ends loading.
                            if (!result.data) view?.showInvalidMsisdn()
                            else view?.hideLoading()
                        }
                        else -> {}
                    }
                },
                onMessage = { view?.showError() },
                onError = { view?.showError() }
        )
    }

    // Pending requests are cancelled before the base detach runs.
    override fun detachView() {
        purchaseBonusMsisdnUseCase.cancel()
        providerRegexUseCase.cancel()
        extraBonusUseCase.cancel()
        otpUseCase.cancel()
        super.detachView()
    }

}
