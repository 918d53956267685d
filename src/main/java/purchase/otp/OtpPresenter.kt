/*
 * Turns a purchase into OTP-fetch and settlement requests, runs them through their use cases on a
 * main-thread coroutine scope and reports back to the attached SettlementCallback. Each method
 * first cancels any earlier run of its use case, so only the latest resend or submit is live. Each
 * method also fetches a fresh access token for every request and sends null when the token result
 * is not a success. The loading, success, error and final callbacks each map to one view method.
 */
package purchase.otp

import app.product.state.TransactionOtpFetcher
import app.product.state.TransactionSettlementSubmitter
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.response.purchase.PurchaseRequest
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV1Data
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV3TelcoData
import id.co.obrolia.domain.model.request.transaction.otp.TransactionOtpV1FetchingRequest
import id.co.obrolia.domain.model.request.transaction.otp.TransactionOtpV2FetchingRequest
import id.co.obrolia.domain.model.request.transaction.settlement.TransactionSettlementV1SubmittingRequest
import id.co.obrolia.domain.model.request.transaction.settlement.TransactionSettlementV3SubmittingRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class OtpPresenter @Inject constructor(

    private val getTransactionOtpUseCase: TransactionOtpFetcher,
    private val submitTransactionSettlementUseCase: TransactionSettlementSubmitter,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher
) : BasePresenterImpl<SettlementCallback>() {

    /**
     * DG_DIAMOND products ask for the OTP with the V2 request, keyed by the inquiry's transaction
     * code. All others use V1, keyed by the inquiry id, which is an empty string for inquiry types
     * other than V1 and V3 telco. The phone, and for DG_DIAMOND the transaction code, must be
     * present or the !! throws.
     */
    fun requestOtp(purchase: PurchaseRequest) {
        getTransactionOtpUseCase.cancel()
        getTransactionOtpUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            { view?.setLoading(it) },
            if (purchase.product?.productType == ProductType.DG_DIAMOND) {
                TransactionOtpV2FetchingRequest(
                    getAuthenticationSessionTokenUseCase.build().let { if (it is Result.Success) it.data.accessToken else null },
                    purchase.transactionOtp?.phone!!,
                    purchase.inquiry?.transactionCode!!
                )
            } else {
                TransactionOtpV1FetchingRequest(
                    getAuthenticationSessionTokenUseCase.build().let { if (it is Result.Success) it.data.accessToken else null },
                    purchase.transactionOtp?.phone!!,
                    when (purchase.inquiry) {
                        is TransactionInquiryV1Data -> (purchase.inquiry as TransactionInquiryV1Data).inquiryId
                        is TransactionInquiryV3TelcoData -> (purchase.inquiry as TransactionInquiryV3TelcoData).inquiryId
                        else -> ""
                    }
                )
            },
            {  result ->
                when (result) {
                    is Result.Success<*> -> {
                        // Only success reaches the view, through hideLoading, which on the
                        // fragment clears the code and restarts the countdown; other results are
                        // ignored here.
                        view?.hideLoading()
                    }
                    else -> {}
                }
            },
            { errorMessage -> view?.showErrorMessage(errorMessage) },
            { view?.onDismissRequested() }
        )
    }

    /**
     * Picks the request by version first and product type second. For example, version 2 with
     * DG_DIAMOND still builds V1, version 3 with DG_DIAMOND builds V3, and version 1 with any
     * other type builds V1 carrying 1. The V1 branches force inquiryId with !!, the V3 branch
     * forces transactionCode, and the last branch also forces version.
     */
    fun submitSettlement(
        slug: String,
        inquiryId: String?,
        transactionId: String?,
        transactionCode: String?,
        phone: String?,
        email: String?,
        reqId: String?,
        otpCode: String?,
        isGifting: Boolean?,
        giftingPhoneNumber: String?,
        version: Int?,
        productType: ProductType
    ) {
        submitTransactionSettlementUseCase.cancel()
        // Success passes result.data to the view, an error message is shown as an info message,
        // and the final callback shows an empty info message.
        submitTransactionSettlementUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            { view?.setLoading(it) },
            when {
                // Version 2 always settles through the V1 request
                version == 2 -> TransactionSettlementV1SubmittingRequest(
                    inquiryId!!,
                    transactionId,
                    version,
                    getAuthenticationSessionTokenUseCase.build().let { if (it is Result.Success) it.data.accessToken else null },
                    phone,
                    email,
                    reqId,
                    otpCode,
                    isGifting ?: false,
                    giftingPhoneNumber
                )
                else -> when (productType) {
                    // The version sent here is fixed at 3 whatever value was passed in, and the
                    // inquiry and transaction ids are not used.
                    ProductType.DG_DIAMOND -> TransactionSettlementV3SubmittingRequest(
                        transactionCode!!,
                        getAuthenticationSessionTokenUseCase.build().let { if (it is Result.Success) it.data.accessToken else null },
                        3,
                        phone,
                        email,
                        reqId,
                        otpCode,
                        isGifting ?: false,
                        giftingPhoneNumber
                    )
                    else -> TransactionSettlementV1SubmittingRequest(
                        inquiryId!!,
                        transactionId,
                        version!!,
                        getAuthenticationSessionTokenUseCase.build().let { if (it is Result.Success) it.data.accessToken else null },
                        phone,
                        email,
                        reqId,
                        otpCode,
                        isGifting ?: false,
                        giftingPhoneNumber
                    )
                }
            },
            {  result ->
                when (result) {
                    is Result.Success -> view?.showSettlementData(result.data)
                    else -> {}
                }
            },
            { errorMessage -> view?.showInfoMessage(errorMessage) },
            { view?.showInfoMessage("") }
        )
    }
}
