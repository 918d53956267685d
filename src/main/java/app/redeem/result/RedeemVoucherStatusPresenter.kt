/*
 * Turns settlement data into a versioned status request, runs it on a Main-dispatcher scope and
 * maps the returned status onto the view callbacks. Each call first cancels the previous request,
 * which fits the fragment's repeated polling. Only final statuses reach the view, and any other
 * status is ignored, so polling goes on.
 */
package app.redeem.result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementV1Data
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementV2Data
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemStatusType
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherStatusRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherStatusV1Request
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherStatusV2Request
import app.session.state.RedeemVoucherStatusUseCase
import app.result.Result
import javax.inject.Inject

class RedeemVoucherStatusPresenter @Inject constructor(private val getRedeemVoucherStatusUseCase: RedeemVoucherStatusUseCase):
        RedeemVoucherStatusContract {

    /**
     * Set through setView; while it is null, callbacks are skipped.
     */
    private var view: RedeemVoucherStatusView? = null


    override fun setView(view: RedeemVoucherStatusView?) {

        this.view = view

    }

    fun checkSettlementStatus(data: RedeemVoucherSettlementData?) {
        getRedeemVoucherStatusUseCase.cancel()
        // Null settlement data cannot be polled, so it is reported without sending a request.
        if (data == null) {
            view?.showMissingSettlementError()
        } else {
            val coroutineScope = CoroutineScope(Dispatchers.Main)

            val request: RedeemVoucherStatusRequest

            // V1 settlements are looked up by transaction id and V2 by transaction code. Any other
            // subtype reports an error and yields null, and the elvis return then skips the
            // request.
            request = when (data) {
                is RedeemVoucherSettlementV1Data -> {
                    RedeemVoucherStatusV1Request(transactionId = data.transactionId)
                }

                is RedeemVoucherSettlementV2Data -> {
                    RedeemVoucherStatusV2Request(transactionCode = data.transactionCode)
                }

                else -> {
                    view?.showUnknownSettlementError()
                    null
                }
            } ?: return

            // Only a success handler is passed; a non-Success result does nothing here, so the
            // fragment's timer retries or times out.
            getRedeemVoucherStatusUseCase.execute(coroutineScope, param = request, onSuccess = { result ->
                if (result is Result.Success) {
                    when (result.data.status) {
                        // PAID and SUCCESS both count as a finished redeem; other statuses fall to
                        // the empty else and wait for the next poll.
                        RedeemStatusType.PAID, RedeemStatusType.SUCCESS -> {
                            view?.showStatus(result.data)
                        }

                        RedeemStatusType.FAILED -> {
                            view?.showFailedStatus(result.data)
                        }

                        else -> {
                        }
                    }
                }
            })
        }
    }
}
