/*
 * Validates a voucher redemption, builds a versioned inquiry request and passes it to the inquiry
 * use case, reporting loading, result and errors to the attached RedeemView. A second flow loads
 * the server list for a game user. Each call runs its callbacks on a new Main-dispatcher scope and
 * first cancels the same use case's earlier request. detachView cancels both use cases before
 * deferring to the contract's default.
 */
package app.redeem.result

import authentication.usecase.AuthenticationTokenFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.VoucherData
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherInquiryRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherInquiryV1Request
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherInquiryV2Request
import id.co.obrolia.domain.model.request.server_list.ServerListRequest
import app.session.state.RedeemVoucherInquiryUseCase
import app.result.Result
import serverlist2.ServerListUseCase
import javax.inject.Inject

class RedeemVoucherInquiryPresenter @Inject constructor(private val getRedeemVoucherInquiryUseCase: RedeemVoucherInquiryUseCase,
                                                        private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
                                                        private val getProductServerListUseCase: ServerListUseCase) : RedeemPresenterContract {

    /**
     * Every callback reaches the view through a safe call, so results that arrive while no view is
     * set are dropped.
     */
    private var view: RedeemView? = null


    override fun setView(view: RedeemView?) {

        this.view = view

    }

    override fun detachView() {
        // Both use cases are cancelled first, so requests still in flight are stopped before the
        // view is detached.
        getRedeemVoucherInquiryUseCase.cancel()
        getProductServerListUseCase.cancel()
        super.detachView()
    }

    fun submitInquiry(gameId: String?, redeemToken: String?, zoneId: String?, serverId: String?,
                      data: VoucherData?, usernameGame: String?, serverName: String?) {
        // A missing token is shown as a retryable warning rather than a generic error, and no
        // request is sent.
        if (redeemToken.isNullOrEmpty()) {
            view?.showRetryWarning()
            return
        }

        // Diamond products and the product with slug "gameqoo" need a logged-in user; other
        // products go ahead without a session. A null voucher ends with a generic error.
        if (data != null) {
            when {
                (data.product.productType == ProductType.DG_DIAMOND) && !isAuthenticated() -> {
                    view?.navigateToLogin()
                    return
                }

                (data.product.slug == "gameqoo") && !isAuthenticated() -> {
                    view?.navigateToLogin()
                    return
                }
            }
        } else {
            view?.showGenericError()
            return
        }

        // Cancels any inquiry still running so that a repeated submit does not report two results.
        getRedeemVoucherInquiryUseCase.cancel()

        val coroutineScope = CoroutineScope(Dispatchers.Main)
        val request: RedeemVoucherInquiryRequest
                = when (data.product.productType) {
            // DG_DIAMOND uses the V2 request, which carries only the item, product, token and
            // voucher ids; zone, server, game and username are not sent.
            ProductType.DG_DIAMOND -> {
                RedeemVoucherInquiryV2Request(itemId = data.product.item.id.toInt(),
                        productId = data.product.id.toInt(), redeemToken = redeemToken,
                        voucherId = data.id.toInt())
            }

            else -> {
                // All other products use V1, whose game-account fields are set after construction
                // and may stay null.
                val requestModel = RedeemVoucherInquiryV1Request(itemId = data.product.item.id.toInt(),
                        productId = data.product.id.toInt(), redeemToken = redeemToken,
                        voucherId = data.id.toInt())
                requestModel.zoneId = zoneId
                requestModel.serverId = serverId
                requestModel.gameId = gameId
                requestModel.serverName = serverName
                requestModel.usernameGame = usernameGame
                requestModel
            }
        }

        // Arguments in order: scope, loading toggle, request, result handler, message handler,
        // then a handler with no argument that shows an error with a null message. A result other
        // than Success is ignored.
        getRedeemVoucherInquiryUseCase.execute(coroutineScope, { isLoading ->
            view?.setLoading(isLoading)
        }, request, { result ->
            if (result is Result.Success) {
                view?.onInquirySuccess(result.data)
            }
        }, { errorMessage ->
            view?.showErrorMessage(errorMessage)
        }, {
            view?.showErrorMessage(null)
        })
    }

    fun loadServerList(productSlug: String, gameUserId: String?) {
        // The request is keyed by the game user id, so an empty one stops with a fatal error
        // instead.
        if (gameUserId.isNullOrEmpty()) {
            view?.showFatalError()
            return
        }
        getProductServerListUseCase.cancel()

        val coroutineScope = CoroutineScope(Dispatchers.Main)
        val request = ServerListRequest(slug = productSlug, gameUserId = gameUserId)
        getProductServerListUseCase.execute(coroutineScope, request = request, onResult = { result ->
            if (result is Result.Success) {
                // A successful but empty list is shown as a warning and is not passed to
                // showServerList.
                if (result.data.isEmpty()) {
                    view?.showServerEmptyWarning()
                } else {
                    view?.showServerList(result.data)
                }
            } else {
                // Non-Success results and onError both end in showFatalError, while onMessage only
                // shows a warning.
                view?.showFatalError()
            }
        }, onMessage = { errorMessage ->
            view?.showWarningMessage(errorMessage)
        }, onError = {
            view?.showFatalError()
        })
    }

    /**
     * Synchronous check that returns true only when the token fetch returns Success and its data
     * holds an access token; any other outcome counts as logged out.
     */
    fun isAuthenticated(): Boolean {
        var result = false
        val sessionResult = getAuthenticationSessionTokenUseCase.execute()
        if (sessionResult is Result.Success) {
            if (sessionResult.data.hasAccessToken()) {
                result = true
            }
        }
        return result
    }
}
