/*
 * Marker contract tying the redeem presenter to RedeemVoucherView through AttachableView.
 */
package app.redeem.result

import app.mvp.attach.AttachableView

interface RedeemVoucherContract : AttachableView<RedeemVoucherView>
