package app.redeem3

import app.auth3.RedeemMerchandiseRepository
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import redeemsuccess.RedeemView

/**
 * The redeem-done screen's redemption: looks it up by the id SubmitRedeem gave it (a read, so the
 * points are not spent again) and tells the view whether the service holds it.
 */
class RedeemPresenter(private val view: RedeemView) : BasePresenter() {

    private val repository: RedeemMerchandiseRepository =
        AppApplication.getAppComponent().getRedeemMerchandiseRepository()

    fun redeem(id: String) {
        val token = AppApplication.getAppComponent().getAuth0Preference().accessToken
        applyDisposable(repository.getRedemption(id, token).subscribe({
            // Held only with HTTP 200, status "00" and the redemption as the value.
            if (it.code() == 200 && it.body()?.statusCode == "00" && it.body()?.value != null) {
                view.onRedeemSuccess()
            } else {
                view.onRedeemFailure()
            }
        }, { view.onRedeemFailure() }))
    }
}
