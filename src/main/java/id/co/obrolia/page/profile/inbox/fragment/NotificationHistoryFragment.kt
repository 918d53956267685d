/*
 * Shows the inbox's notification history as a paged list and opens the screen that matches a
 * tapped notification's type. onViewCreated clears the stored has-notification flag, sets up the
 * adapter and the endless scroll listener, and then asks a NotificationPresenter for the first
 * page. The presenter reports back through the NotificationView callbacks: loader changes, loaded
 * pages, last page reached and refresh success. Each page is filtered against the version config
 * before it reaches the adapter, and a loading placeholder row is appended after any full page.
 * The refreshed and lastPage flags gate further loads, and a RefreshInboxEvent with position 0
 * rebuilds the list from page one.
 */
package id.co.obrolia.page.profile.inbox.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.peldavik.chat.PeldavikApplication
import com.peldavik.forum.app.ui.activities.deeplink.DeepLinkActivity

import notification.NotificationPresenter
import notification.NotificationView

import event.RefreshInboxEvent

import app.notification.adapter.NotificationAdapter
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.data.remote.response.notification.NotificationResponse
import id.co.obrolia.helper.view.VideoNavigator
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.ArticleResultHandler
import id.co.obrolia.helper.view.TextSpanHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.page.MainV3Activity
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity
import id.co.obrolia.page.profile.dg_point.DGPointsActivity
import id.co.obrolia.page.profile.notification.model.NotificationModel
import id.co.obrolia.page.profile.rank_leaderboard.activity.RankLeaderboardActivity
import id.co.obrolia.page.profile.reseller.general.activity.ResellerOnBoardingActivity
import id.co.obrolia.page.profile.transaction.history.activity.TransactionHistoryDetailActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity

import listener.NotificationListener2

import org.apache.commons.lang3.StringUtils

import org.greenrobot.eventbus.Subscribe

class NotificationHistoryFragment : BaseFragment(), NotificationListener2, NotificationView {
    /**
     * The app preference store, read here for the unread flag, the language code and the version
     * config. The config is loaded again on every filter check and tap, so the current value is
     * always used.
     */
    private val settings = AppApplication.getAppComponent().getAppPreference()
    private lateinit var presenter: NotificationPresenter
    private lateinit var adapter: NotificationAdapter
    /**
     * Holds the delayed load-more runnables so that onDestroy can drop any that have not run yet.
     */
    private val loadMoreHandler = Handler()

    /**
     * Becomes true once a page comes back with fewer raw items than the presenter's page limit.
     * Only resetPagination clears it, and while it is true onLoadMore does nothing.
     */
    private var lastPage: Boolean = false
    /**
     * Becomes true in onRefreshSuccess and false whenever the presenter shows its loader or
     * reports loading. Load-more is only scheduled while it is true.
     */
    private var refreshed: Boolean = false

    @BindView(R.id.notificationlist)
    lateinit var notificationlist: RecyclerView

    @BindView(R.id.loader)
    lateinit var loader: View

    @BindView(R.id.emptyDataText)
    lateinit var emptyDataText: TextView

    override fun getContentViewResource(): Int {
        return R.layout.fragment_notification
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers with the event bus so that onRefreshMessage receives RefreshInboxEvent.
        setEventBusEnabled(true)

        // Opening the history clears the stored unread-notification flag.
        settings.setHasNotif(false)

        // The order matters: the adapter must exist before the scroll listener and the first load,
        // because presenter callbacks write into it.
        initView()
        initSwipeRefreshLayout()
        initAdapter()
        initScrollListener()
        loadFirstPage()
    }

    override fun onDestroy() {
        // Drops pending delayed loads so none of them runs against a destroyed view. The presenter
        // is lateinit, so this relies on onViewCreated having created it through loadFirstPage.
        loadMoreHandler.removeCallbacksAndMessages(null)
        presenter.clearDisposables()
        super.onDestroy()
    }

    private fun initScrollListener() {
        val scrollListener = object : EndlessScrollListener(notificationlist) {
            override fun onLoadMore(page: Long?, maxTime: Long?) {
                // Example: after the first full page arrives and onRefreshSuccess has set
                // refreshed, with lastPage still false, a scroll to the end waits 1000 ms, builds
                // a presenter, advances its page and loads.
                if (refreshed && !lastPage) {
                    loadMoreHandler.postDelayed({
                        initPresenter()
                        presenter.nextPage()
                        presenter.load()
                    }, 1000)
                }
            }

            // Uses the presenter's own last-page state, which is separate from this fragment's
            // lastPage field.
            override fun isLastPage2(): Boolean {
                return presenter.isLastPage()
            }
        }
        notificationlist.addOnScrollListener(scrollListener)
    }

    private fun loadFirstPage() {
        // A new presenter is built for every first-page load, including reloads triggered by the
        // refresh event.
        initPresenter()
        presenter.load()
    }

    private fun initPresenter() {
        presenter = NotificationPresenter(this)
    }

    private fun initView() {
        initHuaweiAnalytic()
    }

    private fun initAdapter() {
        // Called again on refresh, so the old adapter and all of its items are replaced by an
        // empty one. setListener routes taps and bindings back to this fragment.
        adapter = NotificationAdapter(context)
        adapter.setListener(this)

        notificationlist.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
        notificationlist.adapter = adapter
    }

    @Subscribe
    fun onRefreshMessage(event: RefreshInboxEvent) {
        // Only position 0 triggers a reload, and any other position is ignored. The steps run in
        // order: reset the paging state, attach an empty adapter, then load page one.
        if (event.position == 0) {
            resetPagination()
            initAdapter()
            loadFirstPage()
        }
    }

    private fun resetPagination() {
        lastPage = false
        // Resets the page on the current presenter; loadFirstPage then replaces that presenter.
        presenter.resetPage()
    }

    override fun showLoader(isShowLoader: Boolean) {
        // Showing the loader also hides the empty text and clears refreshed, so no load-more is
        // scheduled while this load runs.
        if (isShowLoader) {
            emptyDataText.hide()
            refreshed = false
            loader.fadeIn()
        } else {
            loader.hide()
        }
    }

    override fun onLoading(isLoading: Boolean) {
        if (isLoading) {
            refreshed = false
        }
    }

    override fun onNotificationsLoaded(data: NotificationResponse) {
        // Both branches append the filtered items, but a later page first removes the trailing
        // placeholder. The page-size test counts the raw server list, not the filtered one.
        // Example: with a limit of 10, a page of 10 items with 3 filtered out adds 7 rows plus a
        // placeholder and keeps paging open, while a page of 6 sets lastPage.
        if (presenter.isFirstPage()) {
            val filteredList = filterNotifications(data.data)
            adapter.addAll(filteredList)
            if (data.data.size >= presenter.getPageLimit()) {
                adapter.addLoading(NotificationModel())
            } else {
                lastPage = true
            }
        } else {
            val filteredList = filterNotifications(data.data)
            adapter.removeLoadMore()
            adapter.addAll(filteredList)
            if (data.data.size >= presenter.getPageLimit()) {
                adapter.addLoading(NotificationModel())
            } else {
                lastPage = true
            }
        }

        // Runs after every page, so the empty text follows what the adapter currently holds.
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // itemCount includes the placeholder row, so a full page that is filtered down to nothing
        // still hides the empty text.
        if (adapter.itemCount == 0) {
            emptyDataText.visibility = View.VISIBLE
        } else {
            emptyDataText.visibility = View.GONE
        }
    }

    override fun showLastPage() {
        // removeLoadMore is skipped when the adapter holds one entry or none; submitLastPage is
        // then always passed on to the presenter.
        if (adapter.contents.size > 1) {
            adapter.removeLoadMore()
        }
        presenter.submitLastPage()
        updateEmptyState()
    }

    // Keeps only known notification types whose feature is enabled in the version config
    private fun filterNotifications(list: List<NotificationResponse.Notification>): List<NotificationModel> {
        // Types missing from the when are dropped silently. "telco" needs top-up open and telco
        // purchasable, "entertainment" needs top-up and game-voucher purchase, and "tournament"
        // and "dashboard_esports" need the esport feature. "transaction" and "voucher" need only
        // top-up. The dashboard top-up types also need their top-up tab to be shown.
        val filteredList = ArrayList<NotificationModel>()
        for (item in list) {
            when (item.type) {
                "telco" -> {
                    if (settings.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        if (settings.loadVersionConfigurable().getCanPurchaseTelco()) {
                            filteredList.add(NotificationModel(item))
                        }
                    }
                }
                "entertainment" -> {
                    if (settings.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        if (settings.loadVersionConfigurable().getCanPurchaseGameVoucher()) {
                            filteredList.add(NotificationModel(item))
                        }
                    }
                }
                "tournament" -> {
                    if (settings.loadVersionConfigurable().getOpenFeatureEsport()) {
                        filteredList.add(NotificationModel(item))
                    }
                }
                "reseller" -> {
                    // This type, and every other branch below without a config check, is always
                    // kept.
                    filteredList.add(NotificationModel(item))
                }
                "article" -> {
                    filteredList.add(NotificationModel(item))
                }
                "video" -> {
                    filteredList.add(NotificationModel(item))
                }
                "leaderboard" -> {
                    filteredList.add(NotificationModel(item))
                }
                "transaction" -> {
                    if (settings.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        filteredList.add(NotificationModel(item))
                    }
                }
                "voucher" -> {
                    if (settings.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        if (settings.loadVersionConfigurable().getOpenFeatureTopUp()) {
                            filteredList.add(NotificationModel(item))
                        }
                    }
                }
                "peldavik_new_post_comment" -> {
                    filteredList.add(NotificationModel(item))
                }
                "peldavik_channel_mention" -> {
                    filteredList.add(NotificationModel(item))
                }
                "peldavik_reply_message" -> {
                    filteredList.add(NotificationModel(item))
                }
                "earn_dgp", "loyalty" -> {
                    filteredList.add(NotificationModel(item))
                }
                "dashboard_esports" -> {
                    if (settings.loadVersionConfigurable().getOpenFeatureEsport()) {
                        filteredList.add(NotificationModel(item))
                    }
                }
                "dashboard_entertainment" -> {
                    if (settings.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        if (settings.loadVersionConfigurable().getTopUpTabs().getShowGameVoucher()) {
                            filteredList.add(NotificationModel(item))
                        }
                    }
                }
                "dashboard_telco" -> {
                    if (settings.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        if (settings.loadVersionConfigurable().getTopUpTabs().getShowTelco()) {
                            filteredList.add(NotificationModel(item))
                        }
                    }
                }
                "dashboard_voucher" -> {
                    if (settings.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        if (settings.loadVersionConfigurable().getTopUpTabs().getShowOthers()) {
                            filteredList.add(NotificationModel(item))
                        }
                    }
                }
                "dashboard_discover" -> {
                    filteredList.add(NotificationModel(item))
                }
                "dgvoucher" -> {
                    filteredList.add(NotificationModel(item))
                }
            }
        }
        return filteredList
    }

    override fun onNotificationClick(model: NotificationModel, position: Int) {
        // Builds the analytics payload. The title comes from the English entry when the language
        // code is "en" and from the id entry otherwise, then it is truncated. An empty type is
        // logged as "none", and the position is sent as a string.
        val data = Bundle().apply {
            val title = if (settings.getLanguageCode() == "en") {
                model.notification?.languages?.en?.title
            } else {
                model.notification?.languages?.id?.title
            }
            putString("alert_itemName", TextSpanHelper.truncateText(title!!))
            putString(
                "alert_itemType",
                if (StringUtils.isNotEmpty(model.notification.type)) model.notification.type else "none"
            )
            putString("alert_itemPosition", position.toString())
        }

        addLogEvent("Notification", "BellIcon_Notification_Click", data)

        // Nothing is opened when the type is empty, but the click has already been logged. The
        // intent defaults to MainV3Activity, which is opened when a branch sets nothing. For
        // example, "tournament" with esport off or "transaction" with top-up closed both open the
        // main screen.
        if (StringUtils.isNotEmpty(model.notification.type)) {
            var intent = Intent(context, MainV3Activity::class.java)
            when (model.notification.type) {
                "telco" ->
                    if (settings.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        if (settings.loadVersionConfigurable().getCanPurchaseTelco()) {
                            // The notification id becomes the product id. Telco products are
                            // tagged "telco", while the entertainment and voucher branches tag
                            // theirs "non-telco".
                            intent = Intent(context, PurchaseActivity::class.java).apply {
                                putExtra("id.co.obrolia.extra_product", ProductData().apply {
                                    id = model.notification.id
                                    productType = "telco"
                                })
                            }
                        } else {
                            intent = Intent(context, MainV3Activity::class.java)
                        }
                    } else {
                        intent = Intent(context, MainV3Activity::class.java)
                    }
                "entertainment" ->
                    if (settings.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        if (settings.loadVersionConfigurable().getCanPurchaseGameVoucher()) {
                            intent = Intent(context, PurchaseActivity::class.java).apply {
                                putExtra("id.co.obrolia.extra_product", ProductData().apply {
                                    id = model.notification.id
                                    productType = "non-telco"
                                })
                            }
                        }
                    }
                "tournament" ->
                    if (settings.loadVersionConfigurable().getOpenFeatureEsport()) {
                        intent = Intent(context, TournamentDetailActivity::class.java).apply {
                            putExtra("id.co.obrolia.extra_tournament_slug", model.notification.id)
                        }
                    }
                "voucher" -> {
                    // Unlike "entertainment", this branch checks no config and starts the purchase
                    // screen itself, then returns early.
                    intent = Intent(context, PurchaseActivity::class.java).apply {
                        putExtra("id.co.obrolia.extra_product", ProductData().apply {
                            id = model.notification.id
                            productType = "non-telco"
                        })
                    }
                    startActivity(intent);
                    return
                }
                "transaction" ->
                    if (settings.loadVersionConfigurable().getOpenFeatureTopUp()) {
                        intent = Intent(context, TransactionHistoryDetailActivity::class.java).apply {
                            putExtra("id.co.obrolia.extra_transaction_code", model.notification.id)
                        }
                    }
                "peldavik_channel_mention" -> {
                    // The mention and reply branches differ only in the final flag, false here and
                    // true below. Every room and channel id comes from the id-language entry, and
                    // the library call does the navigation, so the method returns.
                    PeldavikApplication.gotoChatroom(
                        requireContext(),
                        model.notification.languages.id.roomId,
                        model.notification.languages.id.channelId,
                        model.notification.languages.id.peldavikRoomId,
                        model.notification.id,
                        model.notification.languages.id.peldavikUniqueId,
                        false
                    );
                    return
                }
                "peldavik_reply_message" -> {
                    PeldavikApplication.gotoChatroom(
                        requireContext(),
                        model.notification.languages.id.roomId,
                        model.notification.languages.id.channelId,
                        model.notification.languages.id.peldavikRoomId,
                        model.notification.id,
                        model.notification.languages.id.peldavikUniqueId,
                        true
                    );
                    return
                }
                "peldavik_new_post_comment" -> {
                    intent = Intent(context, DeepLinkActivity::class.java).apply {
                        // The notification id is split on "|" and only the first part is sent as
                        // post_id. An id without "|" is passed through whole.
                        var uid = model.notification.id!!.split("|")
                        putExtra("post_id", uid[0])
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                "earn_dgp" -> {
                    // "earn_dgp" and "loyalty" both open the points screen.
                    intent = Intent(context, DGPointsActivity::class.java)
                }
                "loyalty" -> {
                    intent = Intent(context, DGPointsActivity::class.java)
                }
                "reseller" -> {
                    intent = Intent(context, ResellerOnBoardingActivity::class.java)
                }
                "article" -> {
                    intent = Intent(context, DiscoverArticleActivity::class.java).apply {
                        putExtra("id.co.obrolia.extra_slug", model.notification.id)
                    }
                    // Request code 120 lets onActivityResult pass the article screen's result to
                    // ArticleResultHandler.
                    startActivityForResult(intent, 120)
                    return
                }
                "video" -> {
                    // Video opening is left to VideoNavigator, which is given this fragment as the
                    // starting point.
                    VideoNavigator.startDiscoverVideo(this@NotificationHistoryFragment, model.notification.id)
                    return
                }
                "leaderboard" -> {
                    intent = Intent(requireContext(), RankLeaderboardActivity::class.java)
                }
                // Other types open nothing
                else -> return
            }

            // One shared start for the branches that only assign an intent. Types kept by the
            // filter but not matched here, such as "dgvoucher", reach the else branch and open
            // nothing.
            startActivity(intent)
        }
    }


    /**
     * Logs one impression each time the adapter binds an item. The title is chosen as in
     * onNotificationClick, but the type is sent raw with no "none" fallback.
     */
    override fun onNotificationBound(model: NotificationModel) {
        val data = Bundle().apply {
            val title = if (settings.getLanguageCode() == "en") {
                model.notification?.languages?.en?.title
            } else {
                model.notification?.languages?.id?.title
            }
            putString("alert_itemName", TextSpanHelper.truncateText(title!!))
            putString("alert_itemType", model.notification.type)
        }
        addLogEvent("Notification", "BellIcon_Notification_Impression", data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded, including the request code 120 set by the article
        // branch.
        ArticleResultHandler.handleArticleResultFragment(this, requestCode, resultCode, data)
    }

    override fun onRefreshSuccess() {
        // Besides hiding the swipe-refresh indicator, setting refreshed allows the scroll listener
        // to schedule the next page.
        hideSwipeRefreshLayoutOnSuccess()
        refreshed = true
    }

}
