/*
 * Runs a staged merchandise redemption in one content frame. A detail screen opens first, then a
 * shipping-info screen and a summary screen are pushed onto the back stack. The shared `request`
 * is replaced by each fragment callback and gets the signed-in user's name and email just before
 * `RedeemMerchandisePresenter` submits it. A successful result is converted and forwarded to
 * `RedeemMerchandiseSuccessActivity`, and this screen finishes. Back presses pop the stacked
 * screens and restore the matching app-bar title.
 */
package id.co.obrolia.page.shop.redeem_merchandise.activity

import android.content.Intent
import android.os.Bundle
import app.preference.Auth0Preference
import app.redeem.RedeemMerchandiseDetailFragment
import app.redeem.RedeemShippingInfoFragment
import app.redeem.RedeemMerchandiseSummaryFragment
import app.redeem2.RedeemView
import app.common.toast.ToastHelper
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.redeem.MerchandiseResponse
import id.co.obrolia.data.remote.response.redeem.RedeemMerchandiseResponse
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.merchandise.MerchandiseData
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemExpeditionSelectedModel
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemMerchandiseRequest
import id.co.obrolia.page.shop.redeem_merchandise.model.fromResponse
import org.apache.commons.lang3.StringUtils
import redeem.RedeemMerchandisePresenter
import redeem.RedeemMerchandiseView

/**
 * Receives fragment callbacks through `RedeemView` and presenter results through
 * `RedeemMerchandiseView`.
 */
class RedeemMerchandiseActivity : BaseActivity(), RedeemView, RedeemMerchandiseView {

    private var merchandiseCode: String? = null
    private var merchandiseData: MerchandiseData? = null

    private var detailFragment: RedeemMerchandiseDetailFragment? = null
    private var shippingFragment: RedeemShippingInfoFragment? = null
    private var summaryFragment: RedeemMerchandiseSummaryFragment? = null

    private var merchandiseResponse: MerchandiseResponse? = null
    private var expeditionSelected: RedeemExpeditionSelectedModel? = null

    private var presenter: RedeemMerchandisePresenter? = null

    /**
     * Starts as an empty request so the detail fragment has one to fill; `onExpeditionSelected`
     * and `onRedeemRequested` later replace it with the fragment's copy.
     */
    private var request: RedeemMerchandiseRequest? = RedeemMerchandiseRequest()

    private val auth0Preference: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()

    override fun getContentViewResource(): Int {
        return R.layout.activity_redeem_merchandise
    }

    override fun showLoading() {
        onBackPressed()
    }

    override fun hideLoading() {
        onBackPressed()
    }

    /**
     * The arguments must be read before `initView`, because the title and the detail fragment use
     * the extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
        initView()
        initPresenter()
    }

    override fun onDestroy() {
        // Cancels the presenter's pending work before the activity is torn down, so late results
        // do not reach a destroyed view.
        presenter?.clearDisposables()
        super.onDestroy()
    }

    /**
     * Uses plain `changeFragment`, not the back-stack variant, so the detail screen is the stack's
     * base and a back press there leaves the activity. When this runs from `initView`,
     * `merchandiseResponse` is still unset and `CatalogueId` is null until `onMerchandiseLoaded`
     * fills it.
     */
    private fun changeDetailFragment() {
        request?.CatalogueCode = merchandiseCode
        request?.CatalogueId = merchandiseResponse?.id

        detailFragment = RedeemMerchandiseDetailFragment.newInstance(
            merchandiseResponse,
            request
        )
        detailFragment?.setListener(this)
        changeFragment(detailFragment, R.id.frame_content)
    }

    /**
     * The request must be non-null: the `!!` throws a NullPointerException before the presenter is
     * called.
     */
    private fun submitRequest(request: RedeemMerchandiseRequest?) {
        presenter?.redeemMerchandise(
            request?.apply {
                Username = auth0Preference.username
                Email = auth0Preference.email
            }!!
        ) ?: run {
            // No presenter yet: create one and retry
            initPresenter()
            submitRequest(request)
        }
    }

    private fun initArgs() {
        intent?.apply {
            merchandiseData = getParcelableExtra("id.co.obrolia.extra_merchandise_data")
            merchandiseCode = getStringExtra("id.co.obrolia.extra_merchandise_code")
        }
    }

    private fun initView() {
        merchandiseData?.let { changeTitleAppBarText(it.name) }
        showNavigationBackButton()
        changeDetailFragment()
    }

    override fun onRedeemRequested(request: RedeemMerchandiseRequest?) {
        this.request = request
        changeTitleAppBarText(ContentHelper.getTranslation("redeem_merchandise_summary_title_label"))
        summaryFragment = RedeemMerchandiseSummaryFragment.createInstance(
            merchandiseResponse,
            request,
            expeditionSelected
        )
        summaryFragment?.setListener(this)
        changeFragmentBackStacks(summaryFragment, R.id.frame_content)
    }

    override fun showRedeemResult(response: RedeemMerchandiseResponse) {
        response?.apply {
            receiverEmail = request?.ReceiverEmail
        }
        val data = Intent()
        data.putExtra(
            "id.co.obrolia.extra_redeem_done",
            response.fromResponse()
        )
        // Result code 701 tells the launching screen that the redemption completed; the success
        // screen gets the same extras.
        setResult(701, data)
        startActivity(Intent(this, RedeemMerchandiseSuccessActivity::class.java).putExtras(data))
        finish()
    }

    override fun onBackPressed() {
        if (!isFinishing) {
            // `popBackStack` is asynchronous, so the count read afterwards is still the count
            // before the pop. Leaving the summary (count 2) restores the shipping title, and
            // leaving shipping (count 1) restores the merchandise name.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                when (supportFragmentManager.backStackEntryCount) {
                    1 -> changeTitleAppBarText(merchandiseData?.name)
                    2 -> changeTitleAppBarText(
                        ContentHelper.getTranslation("redeem_merchandise_shipping_info_title")
                    )
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onRedeemConfirmed(request: RedeemMerchandiseRequest?) {
        submitRequest(request)
    }

    override fun onExpeditionSelected(
        request: RedeemMerchandiseRequest?,
        expedition: RedeemExpeditionSelectedModel?
    ) {
        this.request = request
        this.expeditionSelected = expedition
        changeTitleAppBarText(
            ContentHelper.getTranslation("redeem_merchandise_shipping_info_title")
        )
        shippingFragment = RedeemShippingInfoFragment.newInstance(request)
        shippingFragment?.setListener(this)
        changeFragmentBackStacks(shippingFragment, R.id.frame_content)
    }

    override fun onFailure(message: String?) {
        // A null or empty message falls back to a generic try-again toast instead of the base
        // class handling.
        if (StringUtils.isNotEmpty(message)) {
            super.onFailure(message)
        } else {
            ToastHelper.showToast(
                this,
                ToastType.ERROR,
                ContentHelper.getTranslation("try_again_later"),
                0
            )
        }
    }

    override fun onNetworkFailure(message: String?, shouldRelogin: Boolean) {
        ToastHelper.showToast(
            this,
            ToastType.ERROR,
            ContentHelper.getTranslation("error_internal_server"),
            0
        )
        // The error toast is always shown; only when a new login is required does the screen also
        // go back.
        if (shouldRelogin) {
            onBackPressed()
        }
    }

    override fun onMerchandiseLoaded(response: MerchandiseResponse?) {
        this.merchandiseResponse = response
        // Keeps the pending request's catalogue id in step with the loaded merchandise.
        request?.CatalogueId = response?.id
        changeTitleAppBarText(response?.name)
    }

    private fun initPresenter() {
        presenter = RedeemMerchandisePresenter(this)
    }

    companion object {
    }
}
