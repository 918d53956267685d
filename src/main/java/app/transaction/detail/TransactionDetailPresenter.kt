/*
 * Drives a transaction detail screen. It loads the transaction detail and a configured MSISDN
 * through the two injected use cases, picks a purchase option from the product type and the stored
 * version flags, and checks the service version for a phone number. Results go to the nullable
 * view through safe calls, so nothing is shown while no view is attached. The presenter receives
 * the version check outcome through onSuccess, onFailure and onClientFailure, and doDetachView
 * cancels both use cases.
 */
package app.transaction.detail

import app.config.StringFlowUseCase
import app.product.state.TransactionDetailFetching
import app.result.Result
import app.transaction3.TransactionCallback
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.request.transaction.detail.TransactionDetailFetchingRequest
import id.co.obrolia.model.product.product_service_version.ProductServiceVersion
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import network2.ProductCallback
import network2.ProductInteractor

class TransactionDetailPresenter @Inject constructor(
    private val getAppConfigMSISDNUseCase: StringFlowUseCase,
    private val getTransactionDetailUseCase: TransactionDetailFetching,
    ): BasePresenterImpl<TransactionDetailView>(),ProductCallback,TransactionCallback {
    /**
     * Preference store that handleProductType reads the per-category purchase flags from.
     */
    private val appComponent = AppApplication.getAppComponent().getAppPreference()
    /**
     * Built with this presenter as both callbacks, so fetchServiceVersion results come back
     * through the overrides below.
     */
    private val serviceVersionChecker = ProductInteractor(this, this)


    override fun doDetachView() {
        // Both use cases are cancelled before the base detach runs.
        getAppConfigMSISDNUseCase.cancel()
        getTransactionDetailUseCase.cancel()
        super.doDetachView()
    }

    fun handleProductType(product: String?) {
        // product must be non-null, or the !! throws. A type whose flag is false, or any type
        // without its own branch, ends in showPurchaseDisabled.
        when (ProductType.fromType(product!!)) {
            ProductType.DG_DIAMOND, ProductType.NON_TELCO -> {
                val versionConfig = appComponent.loadVersionConfigurable()
                if (versionConfig.canPurchaseGameVoucher) {
                    view?.showDiamondPurchase()
                } else {
                    view?.showPurchaseDisabled()
                }
            }

            ProductType.TELCO -> {
                val versionConfig = appComponent.loadVersionConfigurable()
                if (versionConfig.canPurchaseTelco) {
                    view?.showTelcoPurchase()
                } else {
                    view?.showPurchaseDisabled()
                }
            }

            ProductType.OTHER -> {
                val versionConfig = appComponent.loadVersionConfigurable()
                if (versionConfig.canPurchaseOthers) {
                    view?.showOtherPurchase()
                } else {
                    view?.showPurchaseDisabled()
                }
            }

            else -> {
                view?.showPurchaseDisabled()
            }
        }
    }

    fun checkPhoneNumber(msisdn: String?) {
        // Null or empty input is skipped without any view call.
        if (!msisdn.isNullOrEmpty()) {
            serviceVersionChecker.fetchServiceVersion(msisdn)
        }
    }

    fun fetchTransactionDetail(transactionCode: String) {
        // cancel() runs before execute on every call, the same step doDetachView takes. Only
        // Result.Success reaches the view, and any other result is ignored without a view call.
        getTransactionDetailUseCase.cancel()
        getTransactionDetailUseCase.execute(
            scope = CoroutineScope(Dispatchers.IO),
            param = TransactionDetailFetchingRequest(transactionCode = transactionCode),
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> view?.showTransactionDetail(result.data)
                    else -> {}
                }
            }
        )
    }

    fun fetchAppConfigMsisdn() {
        // Uses the same cancel-then-execute order as fetchTransactionDetail, and non-success
        // results produce no view call.
        getAppConfigMSISDNUseCase.cancel()
        getAppConfigMSISDNUseCase.execute(
            scope = CoroutineScope(Dispatchers.IO),
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> view?.showMsisdn(result.data)
                    else -> {}
                }
            }
        )
    }

    override fun onClientFailure(clientFailureState: Any) {
        // Only ProductServiceVersion failure states are handled; any other state is ignored.
        when (clientFailureState) {
            is ProductServiceVersion -> view?.showVersionError()
        }
    }

    override fun onFailure(failureState: Any) {
        when (failureState) {
            is ProductServiceVersion -> view?.showVersionError()
        }
    }

    override fun onSuccess(response: Any?) {
        when (response) {
            is ProductServiceVersion -> {
                // Version 2 shows the update prompt. Version 1 and every other value show the
                // version error.
                when (response.version) {
                    1 -> {
                        view?.showVersionError()
                    }
                    2 -> {
                        view?.showUpdateRequired()
                    }
                    else -> {
                        view?.showVersionError()
                    }
                }
            }
        }
    }

    override fun onLoading(state: Any?) {

    }
}
