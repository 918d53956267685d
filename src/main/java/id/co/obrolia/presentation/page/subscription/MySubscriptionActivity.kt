/*
 * Shows the user's subscriptions in a tabbed list that a presenter fills through the
 * SubscriptionView callback. In init, the activity builds the toolbar, swipe refresh, tabs and
 * adapter, then attaches itself to the presenter and asks for the first load. Selecting a tab and
 * swiping to refresh both send the same load request, and each result replaces the whole list.
 * EventBus events from list items and dialogs open a cancel-confirmation dialog or an info dialog.
 * The view is detached from the presenter when the activity is destroyed.
 */
package id.co.obrolia.presentation.page.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import app.binding.ActivityMySubscriptionBinding
import dialog2.CancelSubscriptionEvent
import dialog2.InfoDialogFragment
import dialog2.RepurchaseSubscriptionEvent
import org.greenrobot.eventbus.Subscribe
import id.co.obrolia.AppApplication
import id.co.obrolia.domain.model.entity.subscription.MySubscriptionData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.styleTab
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewData
import app.message.ConfirmNoEvent
import app.message.ConfirmYesEvent
import app.message.MessageDialogFragment
import app.subscription.di.SubscriptionPresenterImpl
import app.subscription.di.SubscriptionView
import app.subscription.MoreOptionClickEvent
import app.subscription.SubscriptionAdapter
import javax.inject.Inject

class MySubscriptionActivity : BaseActivityBindingImpl<ActivityMySubscriptionBinding>(), SubscriptionView {

    @Inject lateinit var presenter: SubscriptionPresenterImpl

    private var adapter: SubscriptionAdapter? = null

    private var interactive = true

    companion object {
       fun createIntent(from: Context): Intent {
           return Intent(from, MySubscriptionActivity::class.java)
       }
    }

    override fun createBinding(): ActivityMySubscriptionBinding {
        return ActivityMySubscriptionBinding.inflate(layoutInflater)
    }

    override fun setToolbar(toolbar: Toolbar?) {
        super.setToolbar(toolbar)
        enableHomeButton()
        binding?.componentActionBar?.titleView?.text =
            ContentHelper.getTranslation("label_my_subscription_page_title")
    }

    private var currentPage = 1

    /**
     * The class is not inner, so it holds the activity explicitly in order to reach the presenter.
     */
    private class TabSelectionListener(
        private val layout: TabLayout,
        private val activity: MySubscriptionActivity
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // The !! means a null tab throws here instead of being ignored.
            layout.styleTab(false, tab!!.position)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            layout.styleTab(true, tab!!.position)
            // No tab position is passed, so every tab sends the same load request.
            activity.presenter.loadSubscriptions()
        }
    }

    fun setupRecyclerView() {
        // The adapter is created before any load request, so showSubscriptions has somewhere to
        // put results.
        val adapter = SubscriptionAdapter()
        binding?.listSubscription?.apply {
            layoutManager =  RecyclerViewHelper.createVerticalLinearLayoutManager(this@MySubscriptionActivity, false)
            setAdapter(adapter)
        }
        this.adapter = adapter
    }

    fun setupTabs() {
        binding?.tab?.apply {
            // Tab 0 is styled by hand because the listener is added afterwards and only sees later
            // selection changes.
            this.styleTab(true, 0)
            addOnTabSelectedListener(TabSelectionListener(this, this@MySubscriptionActivity))
        }
    }

    fun init() {
        setToolbar(binding?.componentActionBar?.toolbar)
        setSwipeRefreshLayout(binding?.swipeRefresh)
        setupTabs()
        setupRecyclerView()
        // Attaching comes before the first presenter.loadSubscriptions call, so the view is
        // registered before loading starts. The adapter is also set up before this point.
        loadSubscriptions()
        presenter.loadSubscriptions()
    }

    fun loadSubscriptions() {
        // This only attaches the view and requests no data. That is why init calls
        // presenter.loadSubscriptions right after.
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        // The view is detached before super.onDestroy, so the presenter drops this activity before
        // teardown.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onRefresh() {
        super.onRefresh()
        // A swipe refresh sends the same load request that tab selection does.
        presenter.loadSubscriptions()
    }

    override fun showSubscriptions(collection: List<MySubscriptionData>) {
        // If the adapter is not set up yet, the results are dropped. Otherwise the list is
        // replaced, not merged: three loaded items leave exactly three rows, and an empty list
        // leaves none.
        adapter?.let {
            it.clear()
            it.addAll(collection.map { RecyclerViewData.RecyclerViewItem(it) })
        }
    }

    @Subscribe
    fun onCancelSubscriptionEvent(event: CancelSubscriptionEvent) {
        val supportFragmentManager = supportFragmentManager
        // The cancel-confirmation dialog gets translated title and description text and is shown
        // under MessageDialogFragment.canonicalName as its tag.
        val dialogFragment = MessageDialogFragment.createInstance()
        dialogFragment.title = ContentHelper.getTranslation("label_my_subscription_cancel_confirmation_title")
        dialogFragment.description = ContentHelper.getTranslation("label_my_subscription_cancel_confirmation_description")
        dialogFragment.show(supportFragmentManager, MessageDialogFragment.canonicalName)
    }

    @Subscribe
    fun onClickMySubscriptionItemMoreOptionEvent(event: MoreOptionClickEvent) {
        val supportFragmentManager = supportFragmentManager
        // Any more-option click opens the same InfoDialogFragment, whatever item was clicked.
        val dialogFragment = InfoDialogFragment.newInstance()
        dialogFragment.show(supportFragmentManager, InfoDialogFragment.TAG)
    }

    @Subscribe
    fun onRepurchaseSubscriptionEvent(event: RepurchaseSubscriptionEvent) {

    }

    @Subscribe
    fun onClickYesConfirmation(event: ConfirmYesEvent) {

    }

    @Subscribe
    fun onClickNoConfirmation(event: ConfirmNoEvent) {

    }

    override fun isEventEnabled(): Boolean {
        return interactive
    }
}
