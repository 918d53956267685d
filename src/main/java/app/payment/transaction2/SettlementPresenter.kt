/*
 * Drives a payment settlement screen: it builds OTP, settlement, status, extra-bonus, label and
 * prefix-regex requests from caller input, runs them through use cases on main-thread coroutine
 * scopes, and passes each result to the attached view. Each public entry point cancels its use
 * case before executing it again, so a repeated call replaces the one still running. The payment
 * method stored through setPaymentMethod decides both which settlement request is built and which
 * view method shows the returned settlement. showSettlement keeps that settlement, and a later
 * PAID status from checkTransactionStatus displays it, so a PAID result depends on an earlier
 * successful submit. Phone-number history goes through TransactionInteractor, and onSuccess hands
 * it on to the view.
 */
package app.payment.transaction2

import app.content.ContentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.product.state.TransactionOtpFetcher
import app.product.state.TransactionSettlementSubmitter
import app.product.state.TransactionStatusFlowFetcher
import app.purchase.label.PurchasePrepaidLabelFetcher
import app.result.Result
import app.content2.PrefixRegexUseCase
import app.transaction3.TransactionCallback
import app.transaction3.TransactionInteractor
import authentication.usecase.AuthenticationTokenFetcher
import pelbevex.ExtraBonusFetchingFlow
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.constants.PrefixProviderKey
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusFetchingRequest
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusV2FetchingRequest
import id.co.obrolia.domain.model.request.purchase.PurchasePrepaidLabelRequest
import id.co.obrolia.domain.model.request.transaction.otp.TransactionOtpV1FetchingRequest
import id.co.obrolia.domain.model.request.transaction.otp.TransactionOtpV2FetchingRequest
import id.co.obrolia.domain.model.request.transaction.settlement.TransactionSettlementV1SubmittingRequest
import id.co.obrolia.domain.model.request.transaction.settlement.TransactionSettlementV3SubmittingRequest
import id.co.obrolia.domain.model.request.transaction.status.TransactionStatusV1FetchingRequest
import id.co.obrolia.domain.model.request.transaction.status.TransactionStatusV2FetchingRequest
import id.co.obrolia.model.transaction.phone_number_history.PhoneNumberHistoryListData
import id.co.obrolia.model.transaction.transaction_otp.TransactionOtp
import id.co.obrolia.model.transaction.transaction_settlement.TransactionSettlement
import javax.inject.Inject

/**
 * Every injected use case is used through the same cancel-then-execute pattern, with callbacks for
 * loading, success, message and error where they are supplied.
 */
class SettlementPresenter @Inject constructor(
    private val submitTransactionSettlementUseCase: TransactionSettlementSubmitter,
    private val getTransactionOtpUseCase: TransactionOtpFetcher,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getPurchaseItemBonusNoteLabelUseCase: PurchasePrepaidLabelFetcher,
    private val getElisaStatusUseCase: TransactionStatusFlowFetcher,
    private val getExtraBonusUseCase: ExtraBonusFetchingFlow,
    private val getProviderRegexUseCase: PrefixRegexUseCase,
) :  BasePresenterImpl<TransactionSettlementView>(), ContentCallback, TransactionCallback{

    /**
     * The presenter is passed in both arguments because it implements both ContentCallback and
     * TransactionCallback; history results reach the view through onSuccess below.
     */
    private val phoneNumberHistoryHelper = TransactionInteractor(this, this)

    /**
     * Null by default, and a null value falls to the else branches of showSettlement and of the
     * settlement path in submitTransaction.
     */
    private var paymentMethod:  PaymentMethod? = null

    fun getPaymentMethod() = paymentMethod

    fun setPaymentMethod(method:  PaymentMethod?) {
        this.paymentMethod= method
    }

    /**
     * Written only by showSettlement and read with a non-null assertion when a status check
     * reports PAID.
     */
    private var settlementData: TransactionSettlementData? = null

    fun requestPhoneNumberHistory() {
        // Passes a freshly constructed, empty PhoneNumberHistoryListData to the interactor.
        phoneNumberHistoryHelper.fetchPhoneNumberHistory(PhoneNumberHistoryListData())
    }

    override fun onClientFailure(clientFailureState: Any) {
    }

    override fun onFailure(failureState: Any) {
    }

    /**
     * A null or empty list shows nothing. Null entries are dropped before display, so [a, null, b]
     * shows [a, b], while [null] passes the emptiness check and reaches the view as an empty list.
     */
    private fun showPhoneNumberHistory(data: PhoneNumberHistoryListData) {
        if (!data.phoneNumberList.isNullOrEmpty()) {
            view?.showPhoneNumberHistory(data.phoneNumberList?.filterNotNull())
        }
    }

    override fun onLoading(state: Any?) {
        when (state) {
            is TransactionSettlement -> { }

            is TransactionOtp -> { }
        }
    }

    override fun onSuccess(data: Any?) {
        // Only phone-number history is handled here; any other success payload is ignored.
        when (data) {
            is PhoneNumberHistoryListData -> {
                showPhoneNumberHistory(data)
            }
        }
    }

    private fun showTransactionStatus(data: TransactionStatusData) {
        // PAID shows the settlement stored by showSettlement rather than the status data, FAILED
        // shows the status data itself, and any other status leaves the view unchanged.
        when (data.status) {
             TransactionStatusType.PAID-> {
                view?.showSettlementDetail(settlementData!!)
            }
             TransactionStatusType.FAILED ->{
                view?.showTransactionStatus(data)
            }
            else -> {
            }
        }
    }

    private fun showSettlement(data: TransactionSettlementData) {
        // Stored before anything is shown so that a later PAID status can redisplay this
        // settlement.
        this.settlementData = data
        // The expiry timer is sent for every payment method and is null when fintechData is null.
        view?.showExpiryTime(data.fintechData?.timerCount)
        // Binding the method here lets the shared wallet branch pass the matched, non-null value
        // on to the view.
        when (val method = getPaymentMethod()) {
            PaymentMethod.GOPAY -> view?.showSettlementSuccess(data)
            PaymentMethod.SHOPEEPAY -> view?.showSettlementReady(data)
            PaymentMethod.QRIS -> view?.showSettlementCancelled(data)
            PaymentMethod.LINKAJA -> view?.showSettlementExpired(data)
            PaymentMethod.LINKAJA_ELISA -> view?.showSettlementFailed(data)
            PaymentMethod.LINKAJA_NUON -> view?.showSettlementRefund(data)
            // These three methods share one view call that also receives the method, so the view
            // can tell them apart.
            PaymentMethod.DANA_NUON,
            PaymentMethod.SHOPEEPAY_NUON,
            PaymentMethod.GOPAY_NUON -> view?.showSettlementForMethod (
                method, data
            )
            PaymentMethod.OVO_NUON -> view?.showSettlementPaid(data)
            PaymentMethod.QRIS_NUON -> view?.showSettlementPending(data)
            else -> {
                // Reached by any unlisted method and by a null payment method.
                view?.showSettlementDetail(data)
            }

        }
    }

    override fun doDetachView() {
        // Every use case is cancelled before the base detach runs, so no request keeps running
        // after the view goes away.
        getPurchaseItemBonusNoteLabelUseCase.cancel()
        getProviderRegexUseCase.cancel()
        getExtraBonusUseCase.cancel()
        getElisaStatusUseCase.cancel()
        getTransactionOtpUseCase.cancel()
        submitTransactionSettlementUseCase.cancel()
        super.doDetachView()
    }

    fun showTransactionCode(transactionCode: String, type:  PaymentMethod) {
        when (type) {
            // Only these four methods display the code, using showPhoneNumber; every other method
            // does nothing.
            PaymentMethod.GOPAY, PaymentMethod.SHOPEEPAY,
            PaymentMethod.OVO, PaymentMethod.QRIS -> {
                view?.showPhoneNumber(transactionCode)
            }
            else -> {
            }
        }
    }

    /**
     * The type argument only chooses between the OTP paths and the settlement path. Inside the
     * settlement path, the stored payment method and productType choose the request, not type.
     */
    fun submitTransaction(
        productType: String, inquiryId: String?,
        phoneNumber: String?, isGifting: Boolean,
        email: String?,
        transactionCode: String?,
        phoneNumberGifting: String?,
        type: PaymentMethod,
        version: Int?
    ) {
        when (type) {
            PaymentMethod.TELKOMSEL_OTP,PaymentMethod.TELKOMSEL_PIN -> {
                // Cancelling first means an OTP request that is still running cannot deliver its
                // result after this newer one.
                getTransactionOtpUseCase.cancel()
                // An OTP request needs a phone number. Null or empty shows the retry dialog and
                // sends nothing.
                if (phoneNumber.isNullOrEmpty()) {
                    view?.showRetryDialog()
                    return
                }
                // DG_DIAMOND products use the V2 OTP request, which requires the transaction code
                // (null throws). Other products use V1, which needs a non-empty inquiryId.
                val request = when (ProductType.fromType(productType)) {
                    ProductType.DG_DIAMOND -> {
                        // The session token is read synchronously. A non-success result leaves the
                        // token null, and the request is still sent with it.
                        val authResult = getAuthenticationSessionTokenUseCase.build()
                        val accessToken =
                            if (authResult is Result.Success) authResult.data.accessToken  else null
                        TransactionOtpV2FetchingRequest(accessToken, phoneNumber, transactionCode!!, email)
                    }
                    else -> {
                        val authResult = getAuthenticationSessionTokenUseCase.build()
                        val accessToken =
                            if (authResult is Result.Success) authResult.data.accessToken  else null
                        // The token is fetched before this check. A missing inquiryId only turns
                        // loading off and returns, with no request and no message.
                        if (inquiryId.isNullOrEmpty()) {
                            view?.setLoading(false)
                            return
                        }
                        TransactionOtpV1FetchingRequest(accessToken, phoneNumber, inquiryId)
                    }
                }
                // onLoading toggles the submit button rather than a loading indicator. A server
                // message is shown as is, and any other error shows the error view with a null
                // message.
                getTransactionOtpUseCase.execute(
                    scope = CoroutineScope(Dispatchers.Main),
                    onLoading = { b -> view?.setButtonEnabled(b) },
                    param = request,
                    onSuccess = { result ->
                        if (result is Result.Success) {
                            view?.showPaymentInstruction(result.data, phoneNumber)
                        }
                    },
                    onMessage = { message ->
                        view?.showErrorMessage(message)
                    },
                    onError = {
                        view?.showErrorMessage(null)
                    }
                )
            }
            // Runs the same flow as the Telkomsel branch, with the same phone-number, inquiryId
            // and transaction-code requirements.
            PaymentMethod.BYU_OTP -> {
                getTransactionOtpUseCase.cancel()
                if (phoneNumber.isNullOrEmpty()) {
                    view?.showRetryDialog()
                    return
                }
                val request = when (ProductType.fromType(productType)) {
                    ProductType.DG_DIAMOND -> {
                        val authResult = getAuthenticationSessionTokenUseCase.build()
                        val accessToken =
                            if (authResult is Result.Success) authResult.data.accessToken  else null
                        TransactionOtpV2FetchingRequest(accessToken, phoneNumber, transactionCode!!, email)
                    }
                    else -> {
                        val authResult = getAuthenticationSessionTokenUseCase.build()
                        val accessToken =
                            if (authResult is Result.Success) authResult.data.accessToken  else null
                        if (inquiryId.isNullOrEmpty()) {
                            view?.setLoading(false)
                            return
                        }
                        TransactionOtpV1FetchingRequest(accessToken, phoneNumber, inquiryId)
                    }
                }
                getTransactionOtpUseCase.execute(
                    scope = CoroutineScope(Dispatchers.Main),
                    onLoading = { b -> view?.setButtonEnabled(b) },
                    param = request,
                    onSuccess = { result ->
                        if (result is Result.Success) {
                            view?.showPaymentInstruction(result.data, phoneNumber)
                        }
                    },
                    onMessage = { message ->
                        view?.showErrorMessage(message)
                    },
                    onError = {
                        view?.showErrorMessage(null)
                    }
                )
            }
            else -> {
                // Cancels any settlement submission still running so that only this one reaches
                // showSettlement.
                submitTransactionSettlementUseCase.cancel()
                // A stored DG_DIAMOND method takes priority. It builds a V3 request whatever
                // productType says.
                val request = when (getPaymentMethod()) {
                    PaymentMethod.DG_DIAMOND -> {
                        // phoneNumber must be non-null here, since a null throws, and it fills two
                        // positional slots of the V3 request.
                        val customerId = phoneNumber!!
                        val authResult = getAuthenticationSessionTokenUseCase.build()
                        val accessToken =
                            if (authResult is Result.Success) authResult.data.accessToken else null
                        TransactionSettlementV3SubmittingRequest(
                            customerId,
                            accessToken,
                            3,
                            email,
                            transactionCode,
                            customerId,
                            null,
                            isGifting,
                            phoneNumberGifting,
                        )
                    }

                    else -> {
                        // With any other stored method, the product type decides. A DG_DIAMOND
                        // product gets a named V3 request with version 3, which requires non-null
                        // phoneNumber and transactionCode.
                        when (ProductType.fromType(productType)) {
                            ProductType.DG_DIAMOND -> {
                                val authResult = getAuthenticationSessionTokenUseCase.build()
                                val accessToken =
                                    if (authResult is Result.Success) authResult.data.accessToken else null
                                TransactionSettlementV3SubmittingRequest(
                                    phoneNumber = phoneNumber!!,
                                    accessToken = accessToken,
                                    isGifting = isGifting,
                                    phoneNumberGifting = phoneNumberGifting,
                                    email = email,
                                    transactionCode = transactionCode!!,
                                    version = 3,
                                )
                            }
                            else ->  {
                                // version and phoneNumber are asserted non-null before the
                                // inquiryId check. A null version therefore throws even when
                                // inquiryId is empty and the call would have returned.
                                val settlementVersion = version!!
                                val authResult = getAuthenticationSessionTokenUseCase.build()
                                val accessToken =
                                    if (authResult is Result.Success) authResult.data.accessToken else null
                                val customerId = phoneNumber!!
                                // An empty inquiryId stops the loading state and sends nothing.
                                if (inquiryId.isNullOrEmpty()) {
                                    view?.setLoading(false)
                                    return
                                }
                                TransactionSettlementV1SubmittingRequest(
                                    inquiryId = inquiryId,
                                    version = settlementVersion,
                                    phoneNumber = customerId,
                                    accessToken = accessToken,
                                    isGifting = isGifting,
                                    phoneNumberGifting = phoneNumberGifting,
                                    email = email,
                                    transactionId = transactionCode,
                                )
                            }

                        }
                    }
                }
                // A success is handed to showSettlement. A non-empty message, for example a QR
                // payload, goes to showQrCode, while an empty message or any error navigates back.
                submitTransactionSettlementUseCase.execute(
                    scope = CoroutineScope(Dispatchers.Main),
                    onLoading = { b -> view?.setButtonEnabled(b) },
                    param = request,
                    onSuccess = { result ->
                        if (result is Result.Success) {
                            showSettlement(result.data)
                        }
                    },

                    onMessage = { message ->
                        if (message.isNotEmpty()) {
                            view?.showQrCode(message)
                        } else {
                            view?.navigateBack()
                        }
                    },
                    onError = {
                        view?.navigateBack()
                    }
                )
            }
        }
    }


    /**
     * The product type picks the request. DG_DIAMOND sends the code as transactionCode in a V2
     * request, and every other product sends it as transactionId in a V1 request. Only onSuccess
     * is supplied, so loading, messages and errors produce no view update.
     */
    fun checkTransactionStatus(
        transactionCode: String,
        slug: String,
        type: PaymentMethod,
        productType: ProductType,
    ) {
        // Cancelling first means a slower earlier status check cannot report its result over this
        // newer one.
        getElisaStatusUseCase.cancel()
        getElisaStatusUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            param = when (productType) {
                ProductType.DG_DIAMOND-> {
                    val authResult = getAuthenticationSessionTokenUseCase.build()
                    val accessToken =
                        if (authResult is Result.Success) authResult.data.accessToken else null
                    TransactionStatusV2FetchingRequest(
                        transactionCode = transactionCode,
                        accessToken = accessToken
                    )
                }
                else -> {
                    val authResult = getAuthenticationSessionTokenUseCase.build()
                    val accessToken =
                        if (authResult is Result.Success) authResult.data.accessToken else null
                    TransactionStatusV1FetchingRequest(
                        accessToken = accessToken,
                        transactionId = transactionCode,
                    )
                }
            },
            onSuccess = { result ->
                if (result is Result.Success) {
                    showTransactionStatus(result.data)
                }
            },
        )
    }

    /**
     * A non-empty itemId selects the item-based request. Otherwise bid must be non-null, or it
     * throws. For example, itemId "" with bid "b1" builds the V2 request using "b1".
     */
    fun fetchExtraBonus(itemId: String?, bid: String?, paymentName: String, phoneNumber: String?) {
        getExtraBonusUseCase.cancel()
        val request =  if (!itemId.isNullOrEmpty()) {
            ExtraBonusFetchingRequest(
                itemId = itemId,
                paymentName = paymentName,
                phoneNumber = phoneNumber
            )
        } else {
            ExtraBonusV2FetchingRequest(
                bid = bid!!,
                paymentName = paymentName,
                phoneNumber = phoneNumber,
            )
        }
        // A message and an error both go to showPaymentUrl. For an error, the failure's message
        // text is passed, which may itself be null.
        getExtraBonusUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { b -> view?.setLoading(b) },
            param = request,
            onSuccess = { result ->
                if (result is Result.Success) {
                    view?.showExtraBonuses(result.data)
                }
            },
            onMessage = { message ->
                view?.showPaymentUrl(message)
            },
            onError = { failure ->
                view?.showPaymentUrl(failure.message)
            }
        )
    }


    /**
     * The brand sent is fixed, so every call asks for the same label.
     */
    fun fetchBonusNoteLabel(  ) {
        getPurchaseItemBonusNoteLabelUseCase.cancel()
        getPurchaseItemBonusNoteLabelUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            param = PurchasePrepaidLabelRequest(
                brand = "googleAppStore"
            ),
            onSuccess = {
                if (it is Result.Success) {
                    val label = it.data

                    // If isShown is true and the text is non-empty, the text appears as a
                    // snackbar. If isShown is true and the text is null or empty, the empty state
                    // is shown. If isShown is false, the dialog is dismissed.
                    if (label.isShown){
                        if (label.label.isNullOrEmpty())  {
                            view?.showEmptyState()
                        }else
                            view?.showSnackbar(label.label!!)

                    }else view?.dismissDialog()
                }
            }
        )
    }

    /**
     * Only success is handled, and null data reaches the view as an empty string.
     */
    fun fetchProviderRegex(regexProviderKey: PrefixProviderKey) {
        getProviderRegexUseCase.cancel()
        getProviderRegexUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            param = regexProviderKey,
            onSuccess = { result ->
                if (result is Result.Success) {
                    view?.showMessage(result.data.orEmpty())
                }
            }
        )
    }



}
