/*
 * Makes the redeem presenter attachable to a RedeemView through the AttachableView contract.
 */
package app.redeem.result

import app.mvp.attach.AttachableView

interface RedeemPresenterContract : AttachableView<RedeemView>
