package id.co.obrolia.presentation.page.booster.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.fenbeto.BoosterPlanAdapter
import app.fenbeto.BoosterPlanPresenter
import app.fenbeto.BoosterPlanView
import dialog.MaintenanceDialogFragment
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.booster.config.BoosterConfigData
import id.co.obrolia.domain.model.entity.booster.plan.BoosterPlanData
import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import javax.inject.Inject

/**
 * The booster plans of a phone number (opened from the plan status on BoosterLandingActivity): the
 * plans BoosterPlanPresenter fetches, with their remaining days and traffic, and a button to buy a
 * package, which opens the purchase screen the way the landing page does. A finished purchase
 * (result code 200) ends this screen with RESULT_OK, so the landing page refreshes.
 */
class FenbeToActivity : BaseActivityBindingImpl<ViewBinding>(), BoosterPlanView {

    companion object {
        private const val EXTRA_PHONE_NUMBER = "id.co.obrolia.extra_phone_number"
        private const val EXTRA_BOOSTER_CONFIG = "id.co.obrolia.extra_booster_config"
        private const val EXTRA_MAINTENANCE = "id.co.obrolia.extra_maintenance"

        fun newIntent(
            context: Context,
            phoneNumber: String?,
            configData: BoosterConfigData?,
            maintenanceData: AppConfigMaintenanceData
        ): Intent = Intent(context, FenbeToActivity::class.java)
            .putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
            .putExtra(EXTRA_BOOSTER_CONFIG, configData)
            .putExtra(EXTRA_MAINTENANCE, maintenanceData)
    }

    @Inject
    lateinit var presenter: BoosterPlanPresenter

    private val adapter = BoosterPlanAdapter()
    private var phoneNumber: String? = null
    private var configData: BoosterConfigData? = null
    private var maintenanceData: AppConfigMaintenanceData? = null

    private val purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 200) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_booster_plan, null)
        return ViewBinding { root }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().getSearchComponent().build().injectBoosterPlan(this)
        super.onCreate(savedInstanceState)
        phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER)
        configData = intent.getParcelableExtra(EXTRA_BOOSTER_CONFIG)
        maintenanceData = intent.getParcelableExtra(EXTRA_MAINTENANCE)
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<TextView>(R.id.tvAppBarTitle).text = getTranslation("booster_plan_title")
        enableHomeButton()
        findViewById<RecyclerView>(R.id.listBoosterPlan).apply {
            adapter = this@FenbeToActivity.adapter
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this@FenbeToActivity, false)
        }
        findViewById<View>(R.id.buttonBoosterPlanBuy).setOnClickListener { openPurchase() }
        presenter.doAttachView(this)
        presenter.fetchBoosterPlans(phoneNumber)
    }

    override fun onDestroy() {
        presenter.doDetachView()
        super.onDestroy()
    }

    /** Same rule as the landing page: purchase only while booster activation is not in maintenance. */
    private fun openPurchase() {
        val maintenance = maintenanceData
        if (maintenance != null && !maintenance.isBoosterActivation()) {
            val data = ProductData()
            data.slug = configData?.productSlug
            data.productType = "telco"
            purchaseLauncher.launch(
                Intent(this, PurchaseActivity::class.java)
                    .putExtra("id.co.obrolia.extra_product", data)
                    .putExtra("id.co.obrolia.extra_phone_number", phoneNumber)
            )
        } else {
            MaintenanceDialogFragment.newInstance(maintenance?.getBoosterActivateMessage())
                .show(supportFragmentManager, "MaintenanceDialogFragment")
        }
    }

    override fun onCollectResult(valid: Boolean) {
        findViewById<View>(R.id.loadingBoosterPlan).visibility = if (valid) View.VISIBLE else View.GONE
    }

    override fun showInvalidInput() {
        showMessage(getTranslation("booster_plan_no_phone_number"))
    }

    override fun showBoosterPlans(boosterPlans: List<BoosterPlanData>) {
        findViewById<View>(R.id.textBoosterPlanMessage).hide()
        findViewById<View>(R.id.listBoosterPlan).fadeIn()
        adapter.clear()
        adapter.addAll(boosterPlans)
    }

    override fun showEmptyPlans() {
        showMessage(getTranslation("booster_plan_empty"))
    }

    override fun showError() {
        showMessage(getTranslation("error_something_retry"))
    }

    private fun showMessage(message: String) {
        findViewById<View>(R.id.listBoosterPlan).hide()
        findViewById<TextView>(R.id.textBoosterPlanMessage).apply {
            text = message
            fadeIn()
        }
    }
}
