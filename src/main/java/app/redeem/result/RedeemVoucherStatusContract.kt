/*
 * Fixes AttachableView to RedeemVoucherStatusView; attachView only forwards to the inherited
 * default.
 */
package app.redeem.result

import app.mvp.attach.AttachableView

interface RedeemVoucherStatusContract : AttachableView<RedeemVoucherStatusView> {
    override fun attachView(view: RedeemVoucherStatusView) {
        super.attachView(view)
    }
}
