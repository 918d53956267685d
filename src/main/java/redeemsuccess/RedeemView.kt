package redeemsuccess

/**
 * What app.redeem3.RedeemPresenter reports to the redeem-done screen about its redemption.
 */
interface RedeemView {
    fun onRedeemSuccess()

    fun onRedeemFailure()
}
