/*
 * Runs a multi-step voucher redemption as a chain of fragments swapped into frame_content: the
 * voucher screen, the inquiry confirmation, the settlement status and the final result. Each step
 * after the first starts when an EventBus event arrives; its handler stores the event's data in a
 * field and then pushes the next screen. Later screens read data stored by earlier events, so the
 * inquiry, settlement and success events must arrive in that order. Only the product and
 * settlement data survive recreation through the saved-state bundle; the voucher data is read
 * again from the launching intent each time.
 */
package id.co.obrolia.presentation.page.redeem_voucher_dg_rings

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import app.binding.RedeemBinding
import org.greenrobot.eventbus.Subscribe
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.ProductRedeemData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData
import id.co.obrolia.helper.view.DialogBuilder
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import app.redeem.result.RedeemResultFragment
import app.redeem.result.RedeemVoucherFragment
import app.redeem.result.RedeemVoucherFragment2
import app.redeem.result.RedeemVoucherStatusFragment
import redeemvoucher2.FinishActivityEvent
import redeemvoucher2.RedeemInquiryEvent
import redeemvoucher2.TransactionSettlementEvent
import redeemvoucher2.TransactionSuccessEvent

class RedeemVoucherActivity : BaseActivityBindingImpl<RedeemBinding>() {

    companion object {

    }

    override fun createBinding(): RedeemBinding {
        return RedeemBinding.inflate(layoutInflater)
    }

    /**
     * Set only by initArgs. The voucher and inquiry screens both read it, so the launching intent
     * must carry the extra or showVoucherFragment throws UninitializedPropertyAccessException.
     */
    private lateinit var redeemVoucherData: RedeemVoucherData

    /**
     * Each of these is set by its event handler just before the screen that uses it is pushed. The
     * result screen also reads product and settlementData, so it throws unless the inquiry and
     * settlement events came first or those values were restored.
     */
    private lateinit var inquiryData: RedeemVoucherInquiryData
    private lateinit var product: ProductRedeemData
    private lateinit var statusData: RedeemVoucherStatusData
    private lateinit var settlementData: RedeemVoucherSettlementData
    private var voucherFragment: RedeemVoucherFragment2? = null
    private var inquiryFragment: RedeemVoucherFragment? = null
    private var settlementFragment: RedeemVoucherStatusFragment? = null
    private var statusFragment: RedeemResultFragment? = null

    private var fragmentBackStackEnabled = true
    private var swipeBackEnabled = true

    override fun setToolbar(toolbar: Toolbar?) {
        super.setToolbar(toolbar)
        enableHomeButton()
        binding?.actionBar?.tvAppBarTitle?.text = ContentHelper.getTranslation("redeem_label_redeem_voucher")
    }

    override fun onBackPressed() {
        if (fragmentBackStackEnabled) {
            val fragmentManager = supportFragmentManager
            // Trace: with two entries, one is popped and the bar is left alone; with one entry,
            // the bar is hidden and then that entry is popped; with zero entries, the activity
            // finishes.
            if (fragmentManager.backStackEntryCount >= 1) {
                if (fragmentManager.backStackEntryCount == 1) {
                    hideActionBar()
                }
                fragmentManager.popBackStack()
            } else {
                finish()
            }
        } else {
            // Reached only when fragmentBackStackEnabled is false. Back then asks for confirmation
            // instead of navigating.
            showCancelDialog(ContentHelper.getTranslation("purchase_label_cancel_payment"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection is done before super.onCreate so that it comes before any base-class setup.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        // The !! makes a missing binding or toolbar fail at once with a NullPointerException.
        setToolbar(binding?.actionBar?.toolbar!!)
        // The bar starts hidden and each show method turns it on as needed. After a restore, only
        // the voucher and inquiry screens turn it back on, so settlement and result screens stay
        // barless.
        hideActionBar()
        // Runs on every creation, restores included, so redeemVoucherData is always taken from the
        // intent.
        initArgs()
        if (savedInstanceState == null) {
            initView()
        } else {
            // The restored screen stays; the data later screens need comes back from the state.
            savedInstanceState.getParcelable<ProductRedeemData>("product")?.let { product = it }
            savedInstanceState.getParcelable<RedeemVoucherSettlementData>("settlement")?.let { settlementData = it }
            // Trace: if the restored top fragment is RedeemVoucherFragment, the bar is shown and
            // titled as a confirmation. For RedeemVoucherStatusFragment, RedeemResultFragment or
            // no fragment, nothing matches and the bar stays hidden.
            when (supportFragmentManager.findFragmentById(R.id.frame_content)) {
                is RedeemVoucherFragment2 -> showActionBar()
                is RedeemVoucherFragment -> {
                    showActionBar()
                    setTitle(binding?.actionBar, ContentHelper.getTranslation("redeem_label_redeem_confirmation"))
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized checks skip fields not reached yet. For example, a user still on the
        // voucher screen has no product, and reading it would throw.
        if (::product.isInitialized) outState.putParcelable("product", product)
        if (::settlementData.isInitialized) outState.putParcelable("settlement", settlementData)
    }

    @Subscribe
    fun onSuccessTransactionInquiry(event: RedeemInquiryEvent) {
        inquiryData = event.getInquiry()
        // Only the voucher's product is kept, not the whole event voucher. The result screen later
        // needs it.
        product = event.getVoucher().product
        showInquiryFragment()
    }

    @Subscribe
    fun onSuccessTransactionSettlement(event: TransactionSettlementEvent) {
        settlementData = event.getSettlement()
        showSettlementFragment()
    }

    @Subscribe
    fun onSuccessTransactionSuccess(event: TransactionSuccessEvent) {
        statusData = event.getStatus()
        // statusData is set here, just before it is used, so it never needs restoring.
        showStatusFragment()
    }

    private fun initView() {
        showVoucherFragment()
    }

    private fun showVoucherFragment() {
        showActionBar()
        val fragment = RedeemVoucherFragment2.newInstance(redeemVoucherData)
        pushFragment(fragment, R.id.frame_content, false)
        voucherFragment = fragment
    }

    private fun showInquiryFragment() {
        showActionBar()
        this.setTitle(this.binding?.actionBar, ContentHelper.getTranslation("redeem_label_redeem_confirmation"))
        val fragment = RedeemVoucherFragment.newInstance(inquiryData, product, redeemVoucherData)
        pushFragment(fragment, R.id.frame_content, false)
        inquiryFragment = fragment
    }

    private fun showSettlementFragment() {
        hideActionBar()
        val fragment = RedeemVoucherStatusFragment.newInstance(settlementData)
        pushFragment(fragment, R.id.frame_content, false)
        settlementFragment = fragment
    }

    private fun showStatusFragment() {
        hideActionBar()
        val fragment = RedeemResultFragment.newInstance(settlementData, product, statusData)
        pushFragment(fragment, R.id.frame_content, false)
        statusFragment = fragment
    }

    @Subscribe
    fun onFinishActivity(event: FinishActivityEvent) {
        finish()
    }

    private fun initArgs() {
        // Without the extra, redeemVoucherData stays unset. If the parcelable is not a
        // RedeemVoucherData, the cast throws ClassCastException.
        if (intent?.hasExtra("id.co.obrolia.extra_redeem_voucher_data") == true) {
            val parcelable = intent!!.getParcelableExtra<Parcelable>("id.co.obrolia.extra_redeem_voucher_data")!!
            redeemVoucherData = parcelable as RedeemVoucherData
        }
    }

    private fun showCancelDialog(message: String) {
        // The isFinishing check stops the dialog from being shown on an activity that is already
        // closing.
        if (!isFinishing) {
            // Yes sets RESULT_OK before finishing, so the caller receives OK. No only dismisses
            // the dialog.
            DialogBuilder.create(this, R.style.AlertDialog)
                .setMessage(message)
                .setPositiveButtonResource(R.string.yes) { dialog, _ ->
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .setNegativeButtonResource(R.string.no) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    override fun isEventEnabled(): Boolean {
        return swipeBackEnabled
    }
}
