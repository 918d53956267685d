/*
 * Runs transaction requests from the repository and reports each outcome to a TransactionCallback.
 * Each Rx stream goes through the presenter's applyDisposable. Replies are checked in order: HTTP
 * 200 with a body, then a status whose code is 0. Any other reply goes to onFailure, and stream
 * errors go to onClientFailure.
 */
package app.transaction3

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.model.BaseData
import id.co.obrolia.model.transaction.phone_number_history.PhoneNumberHistoryListData
import id.co.obrolia.model.transaction.transaction_inquiry.TransactionInquiryMapper
import id.co.obrolia.model.transaction.transaction_settlement.TransactionSettlementMapper
import id.co.obrolia.model.transaction.transaction_status.TransactionStatusElisa
import id.co.obrolia.model.transaction.transaction_status.TransactionStatusMapper

class TransactionInteractor internal constructor(
    private var presenter: BasePresenter?,
    private var callback: TransactionCallback
) {

    /**
     * These are fetched once, when the interactor is built; the access token and language code are
     * read again on every call.
     */
    private val repository = AppApplication.getAppComponent().getTransactionRepository()
    private val auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private val sessionPreference = AppApplication.getAppComponent().getAppPreference()

    private val inquiryMapper = TransactionInquiryMapper()
    private val settlementMapper = TransactionSettlementMapper()
    private val statusMapper = TransactionStatusMapper()

    /**
     * One BaseData instance builds every loading, success and failure payload that this interactor
     * sends.
     */
    private val data = BaseData()
    private val statusElisa = TransactionStatusElisa()

    fun inquire(
        amount: String?, phoneNumber: String?, paymentCategory: String?, issuerServiceId: String?
    ) {

        // The safe call skips evaluating its whole argument, so with a null presenter no request
        // is made and no callback fires.
        presenter?.applyDisposable(
            repository.paymentCallback(
                auth0Preference.accessToken,
                sessionPreference.languageCode,
                amount,
                phoneNumber,
                paymentCategory,
                issuerServiceId
            ).doOnSubscribe {
                // Loading true is reported as soon as the stream is subscribed, before any reply
                // arrives.
                callback.onLoading(data.mapFromResponse(null, true))
            }.subscribe({
                if (it.code() == 200 && it.body() != null) {
                    if (it?.body()?.status != null && it?.body()?.status?.code == 0) {
                        // Only this path sends a separate onLoading with false, right before
                        // onSuccess.
                        callback.onLoading(data.mapFromResponse(null, false))
                        callback.onSuccess(data.mapFromResponse())
                    } else {
                        // For example, HTTP 200 with status code 3 ends here with the body's
                        // status message; the !! throws if mapFromResponse returns null.
                        callback.onFailure(
                            data.mapFromResponse(null, false, it?.body()?.status?.message)!!
                        )
                    }
                } else {
                    // Covers non-200 replies and 200 with no body: the presenter parses the error
                    // body, and a missing message leaves errorMessage null.
                    callback.onFailure(
                        data.mapFromResponse(
                            errorMessage = presenter?.getStatusMessage(
                                it.errorBody()?.charStream()
                            )?.status?.message
                        )!!
                    )
                }
            }, {
                // Errors on the stream are printed here and reported through onClientFailure,
                // along with the exception.
                it.printStackTrace()
                callback.onClientFailure(
                    data.mapFromResponse(null, false, it.localizedMessage, it)!!
                )
            })
        )
    }

    /**
     * Unlike inquire, this sends no onLoading. On success the supplied list maps the body's data,
     * while server-side failures still use the shared BaseData.
     */
    fun fetchPhoneNumberHistory(phoneNumberList: PhoneNumberHistoryListData) {
        presenter?.applyDisposable(
            repository.getPhoneNumberHistory(auth0Preference.accessToken)
                .subscribe(
                    {
                        // A non-200 response or a nonzero status code is reported through onFailure.
                        if (it.code() == 200 && it.body() != null) {
                            if (it?.body()?.status != null && it?.body()?.status?.code == 0) {
                                callback.onSuccess(phoneNumberList.mapFromResponse(it?.body()?.data))
                            } else {
                                callback.onFailure(
                                    data.mapFromResponse(null, false, it?.body()?.status?.message)!!
                                )
                            }
                        } else {
                            callback.onFailure(
                                data.mapFromResponse(
                                    errorMessage = presenter?.getStatusMessage(
                                        it.errorBody()?.charStream()
                                    )?.status?.message
                                )!!
                            )
                        }
                    },
                    {
                        it.printStackTrace()
                        // Client errors are mapped through the supplied list instead of BaseData,
                        // with the message and the exception.
                        callback.onClientFailure(
                            phoneNumberList.mapFromResponse(
                                null,
                                message = it.localizedMessage,
                                e = it
                            )!!
                        )
                    })
        )
    }
}
