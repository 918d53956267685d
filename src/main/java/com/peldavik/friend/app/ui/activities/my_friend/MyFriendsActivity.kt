/*
 * Shows the user's friends and pending friend requests in two lists, and loads friends a page at a
 * time as the user scrolls. Each resume clears both lists, puts both content flippers back on
 * child 0 and, after 500 ms, asks the presenter for the first friends page and the requests. The
 * presenter answers through the onSuccess callbacks, which fill the shared lists and set the
 * totals, counters and empty views. Row clicks reach onItemClick as action strings, and bottom
 * sheets call back through the listener overrides. These become presenter calls whose results edit
 * the same lists and totals in place.
 */
package com.peldavik.friend.app.ui.activities.my_friend

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldavik.friend.FriendApplication
import com.peldavik.friend.R
import com.peldavik.friend.app.ui.activities.friend_request.FriendRequestActivity
import com.peldavik.friend.app.ui.activities.search_friend.SearchFriendActivity
import com.peldavik.friend.app.ui.adapters.FriendsAdapter
import com.peldavik.friend.app.ui.base.BaseActivity
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionBottomSheet
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionConfirmationBottomSheet
import com.peldavik.friend.app.ui.bottomsheet.report.ReportFriendBottomSheet
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

/**
 * Sheets built with this activity as their listener call back into the overrides below, and the
 * presenter reports into the MyFriendsView.View methods.
 */
class MyFriendsActivity : BaseActivity(R.layout.activity_my_friends),
    MyFriendsView.View,
    FriendActionBottomSheet.FriendActionListener,
    FriendActionConfirmationBottomSheet.FriendActionConfirmationListener {

    /**
     * Holds the server total from the last friends response, then goes up or down by one on local
     * moves, blocks and deletes; it drives the label, the empty view and whether search works.
     */
    private var totalFriend = 0

    /**
     * Holds the server request total, adjusted by one on ignore and close; above 2 it shows the
     * view-more link and turns on the reordering in onSuccessIgnoreFriendRequest.
     */
    private var totalFriendsRequest = 0

    /**
     * Set to currentPage + 1 by each friends response, so it is the page the scroll listener asks
     * for next.
     */
    private var nextPage = 0

    /**
     * Last page number from the server; scroll loading stops once nextPage is above it.
     */
    private var lastPage = 0

    /**
     * Page asked for by scrolling whose answer has not come yet; -1 means none, and onResume and
     * onError reset it so a page can be asked for again.
     */
    private var requestedPage = -1

    /**
     * Delays the first loads after resume; it is replaced on every resume and cancelled on pause,
     * so a pending load never fires after leaving.
     */
    private var refreshTimer: Timer? = null

    private var isSearchActive = false

    /**
     * Kept from onCreateOptionsMenu so setupCountFriends can tint the search icon; while null, the
     * tint is skipped.
     */
    private var menu: Menu? = null

    private lateinit var friendActionBottomSheet: FriendActionBottomSheet

    /**
     * Built on first use with this activity as its view, so its results come back through the
     * onSuccess and onError methods.
     */
    private val presenter: MyFriendsView.Presenter by lazy {
        MyFriendsPresenter(this)
    }

    /**
     * Both adapters send clicks to onItemClick and differ only in their second and third
     * constructor arguments.
     */
    private val friendsAdapter by lazy {
        FriendsAdapter(::onItemClick, false, 1)
    }

    /**
     * One report sheet is reused for every report, and its isAdded check stops it from being shown
     * twice.
     */
    private val reportPostSheet by lazy {
        ReportFriendBottomSheet.newInstance()
    }

    /**
     * Changed in place by the callbacks and then handed to the adapter, followed by
     * notifyDataSetChanged.
     */
    private var listFriendRequest: MutableList<Friends>? = mutableListOf()

    /**
     * Holds friends gathered across pages: onResume clears it and each page response adds to it.
     */
    private var listFriends: MutableList<Friends>? = mutableListOf()

    private val friendsRequestAdapter by lazy {
        FriendsAdapter(
            ::onItemClick,
            true,
            2
        )
    }

    /**
     * Dispatches row actions from both adapters on the action string; unknown strings do nothing,
     * and item may be null.
     */
    fun onItemClick(item: Friends?, type: String) {
        when (type) {
            "action_menu_friend" -> {
                // This is the only place friendActionBottomSheet is assigned, so code that reads this
                // lateinit field checks first that it is set.
                friendActionBottomSheet = FriendActionBottomSheet.newInstance(
                    this,
                    item,
                    1
                )
                // The isAdded guard keeps a quick double tap from showing the same fragment twice.
                if (!friendActionBottomSheet.isAdded) friendActionBottomSheet.show(
                    supportFragmentManager,
                    friendActionBottomSheet.tag
                )
            }

            "action_accept_friend_request" -> presenter.acceptFriendRequest(
                item?.friendRequestId ?: ""
            )

            "action_ignore_friend_request" -> presenter.ignoreFriendRequest(
                item?.friendRequestId ?: ""
            )

            "action_profile_friend" -> {
                // Opens the profile only through the app-level authorized listener, with the
                // friend serialized to JSON; if the config or listener is null, nothing happens.
                if (item != null) {
                    FriendApplication.friendConfig?.authorizedListener?.authorized(
                        this,
                        "other_profile",
                        Gson().toJson(item)
                    )
                }
            }

            "action_profile_friend_request" -> {
                if (item != null) {
                    FriendApplication.friendConfig?.authorizedListener?.authorized(
                        this,
                        "other_profile",
                        Gson().toJson(item)
                    )
                }
            }

            "action_message_friend" -> {
                // Builds the same chat payload as onSendDirectMessage; missing fields become empty
                // strings, and only ClassNotFoundException is caught and logged.
                try {
                    val map = mutableMapOf<String, String>()

                    map["isForum"] = "true"
                    map["peldavikUserId"] = item?.peldavikUserId ?: ""
                    map["username"] = item?.username ?: ""
                    map["avatar"] = item?.avatar ?: ""
                    map["dgId"] = item?.dgId ?: ""

                    val data = Gson().toJson(
                        map
                    )

                    FriendApplication.friendConfig?.authorizedListener?.authorized(
                        this,
                        "personal_chat",
                        data
                    )
                } catch (e: ClassNotFoundException) {
                    Timber.e(e.message)
                }
            }

            "action_close_friend_request" -> {
                // Moves a handled request into the friends list: with 5 requests and 10 friends,
                // the counts become 4 and 11 and the item goes to the top.
                listFriendRequest?.removeAll { it.friendRequestId == item?.friendRequestId }
                totalFriendsRequest -= 1
                setupCountFriendsRequest()
                friendsRequestAdapter.notifyDataSetChanged()
                // A null item still lowers the request count by one but adds nothing to the
                // friends list.
                if (item == null) return
                listFriends?.add(0, item)
                totalFriend += 1
                setupCountFriends()
                friendsAdapter.submitList(listFriends)
                friendsAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Refreshes everything that depends on totalFriend: the label, search availability, the icon
     * tint, and the flipper (child 0 when there are no friends, child 1 otherwise).
     */
    private fun setupCountFriends() {
        val tvCountMyFriends = findViewById<TextView>(R.id.tv_my_friends)

        tvCountMyFriends.text = resources.getString(
            R.string.label_count_my_friends,
            totalFriend.toString()
        )

        isSearchActive = totalFriend > 0

        menu?.let {
            // Takes the first menu item to be the search action from action_bar_search_menu.
            val icSearch = it.getItem(0)?.icon

            if (icSearch != null) {
                if (totalFriend > 0) {
                    DrawableCompat.setTint(
                        icSearch, ContextCompat
                            .getColor(this, R.color.fontPrimary)
                    )
                } else {
                    DrawableCompat.setTint(
                        icSearch, ContextCompat
                            .getColor(this, R.color.grey_69707e)
                    )
                }
            }
        }

        val vfMyFriends = findViewById<ViewFlipper>(R.id.vf_my_friends)
        vfMyFriends.displayedChild = if (totalFriend == 0) {
            0
        } else {
            1
        }
    }

    /**
     * The view-more link appears from 3 requests up: a total of 3 shows it and 2 hides it. The
     * flipper shows child 0 only when the total is 0.
     */
    private fun setupCountFriendsRequest() {
        val tvCountMyFriends = findViewById<TextView>(R.id.tv_friends_request)

        tvCountMyFriends.text = resources.getString(
            R.string.label_count_friends_request,
            totalFriendsRequest.toString()
        )

        val llViewMoreFriendsRequest =
            findViewById<LinearLayoutCompat>(R.id.ll_view_more_friends_request)

        llViewMoreFriendsRequest.isVisible = totalFriendsRequest > 2

        val vfFriendsRequest = findViewById<ViewFlipper>(R.id.vf_friends_request)
        vfFriendsRequest.displayedChild = if (totalFriendsRequest == 0) {
            0
        } else {
            1
        }
    }

    /**
     * Sets the title and a solid toolbar background.
     */
    private fun setupToolbar() {
        title = resources.getString(R.string.label_my_friends)

        val color = ColorDrawable(
            ContextCompat
                .getColor(this, R.color.grey_1b1d21)
        )

        supportActionBar?.setBackgroundDrawable(
            color
        )
    }

    /**
     * Connects both lists to their adapters as vertical lists and adds the scroll listener that
     * drives paging.
     */
    private fun setupView() {
        val rvMyFriends = findViewById<RecyclerView>(R.id.rv_my_friends)
        rvMyFriends.adapter = friendsAdapter
        rvMyFriends.setHasFixedSize(true)
        rvMyFriends.layoutManager = LinearLayoutManager(this)

        val rvMyFriendsRequest = findViewById<RecyclerView>(R.id.rv_friend_request)
        rvMyFriendsRequest.adapter = friendsRequestAdapter
        rvMyFriendsRequest.setHasFixedSize(true)
        rvMyFriendsRequest.layoutManager =
            LinearLayoutManager(this)

        // Loads the next page of friends once the scroll view reaches its bottom
        val myFriendsScrollView = findViewById<NestedScrollView>(R.id.nsv_my_friends)
        myFriendsScrollView.viewTreeObserver.addOnScrollChangedListener {
            // Compares the bottom of the last child with the visible bottom: child bottom 2400,
            // height 800 and scrollY 1600 give diff 0 and a load, while scrollY 1599 gives 1 and
            // no load.
            val view = findViewById<NestedScrollView>(R.id.nsv_my_friends)
            val childView = view.getChildAt(view.childCount - 1)
            val diff = childView.bottom - (view.height + view.scrollY)
            if (diff == 0) {
                // With currentPage 3 and lastPage 3, nextPage is 4, so no further request is made.
                // The listener can fire several times at the bottom, but a page is requested only
                // once until its response or an error arrives.
                if (nextPage <= lastPage && nextPage != requestedPage) {
                    requestedPage = nextPage
                    // The answer comes to onSuccessGetFriends, which adds to listFriends and moves
                    // nextPage on, so the same-page guard lets the following page through.
                    presenter.getListFriends(mapOf("page" to nextPage.toString()))
                }
            }
        }
    }

    /**
     * Shows the sheet unless it is already added.
     */
    private fun showConfirmation(friendActionConfirmationBottomSheet: FriendActionConfirmationBottomSheet) {
        if (!friendActionConfirmationBottomSheet.isAdded)
            friendActionConfirmationBottomSheet.show(
                supportFragmentManager,
                friendActionConfirmationBottomSheet.tag
            )
    }

    /**
     * Called from the confirmation sheet; it does nothing when the item or its id is null, and the
     * result comes to onSuccessBlockUserByPeldavikUserId.
     */
    override fun onBlock(item: Friends?) {
        item?.peldavikUserId?.let { presenter.blockUserByPeldavikUserId(it) }
    }

    /**
     * Opens the confirmation with type 1; delete uses type 2.
     */
    override fun onBlockFriendConfirmation(item: Friends?) {
        showConfirmation(
            FriendActionConfirmationBottomSheet.newInstance(
                this,
                item,
                1
            )
        )
    }

    /**
     * setupView and setupAction call findViewById, so the content view must already be set when
     * super.onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onPrepare()

        setupToolbar()
        setupView()
        setupAction()
    }

    /**
     * Returning true shows the menu; count updates made before this point leave the icon untinted
     * until the next update.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.action_bar_search_menu, menu)
        return true
    }

    override fun onDeleteFriendConfirmation(item: Friends?) {
        showConfirmation(
            FriendActionConfirmationBottomSheet.newInstance(
                this,
                item,
                2
            )
        )
    }

    /**
     * Search opens only while isSearchActive is set, and the call always falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_bar_search -> {
                if (isSearchActive) {
                    val i = Intent(this, SearchFriendActivity::class.java)

                    i.apply {
                        putExtra("is_friend_request", false)
                    }
                    startActivity(i)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets the report type and the target before showing; a missing id becomes an empty string,
     * and taps while the sheet is showing are ignored.
     */
    override fun onReportUser(item: Friends?) {
        if (!reportPostSheet.isAdded) {
            reportPostSheet.reportType(2)
            reportPostSheet.setIdTarget(item?.peldavikUserId ?: "")
            reportPostSheet.show(supportFragmentManager, reportPostSheet.tag)
        }
    }

    /**
     * Reloads from scratch on every return to the screen, so pages added earlier are thrown away
     * and paging starts again.
     */
    override fun onResume() {
        super.onResume()

        presenter.clearUnreadFriendRequest()
        listFriends?.clear()
        listFriendRequest?.clear()
        val vfContentMyFriends = findViewById<ViewFlipper>(R.id.vf_content_my_firends)
        vfContentMyFriends.displayedChild = 0

        val vfContentFriendRequest = findViewById<ViewFlipper>(R.id.vf_content_friend_request)
        vfContentFriendRequest.displayedChild = 0

        refreshTimer?.cancel()
        requestedPage = -1
        // The timer thread is not a daemon; pause cancels it.
        refreshTimer = Timer("RefreshList", false)
        refreshTimer?.schedule(
            object : TimerTask() {
                // This runs on the timer's own thread, so both presenter calls are made off the
                // main thread.
                override fun run() {
                    presenter.run {
                        getListFriends(emptyMap())
                        getListFriendsRequest(emptyMap())
                    }
                }
            },
            500
        )
    }

    /**
     * Leaving within 500 ms of a resume cancels the pending load.
     */
    override fun onPause() {
        refreshTimer?.cancel()
        refreshTimer = null
        super.onPause()
    }

    override fun onSendDirectMessage(item: Friends?) {
        try {
            val map = mutableMapOf<String, String>()

            map["isForum"] = "true"
            map["peldavikUserId"] = item?.peldavikUserId ?: ""
            map["username"] = item?.username ?: ""
            map["avatar"] = item?.avatar ?: ""
            map["dgId"] = item?.dgId ?: ""

            val data = Gson().toJson(
                map
            )

            FriendApplication.friendConfig?.authorizedListener?.authorized(
                this,
                "personal_chat",
                data
            )
        } catch (e: ClassNotFoundException) {
            Timber.e(e.message)
        }
    }

    /**
     * Marks the request as a friend in place and redraws only that row; the counts stay the same
     * until the close action moves it.
     */
    override fun onSuccessAcceptFriendRequest(friendRequestId: String) {
        val item = listFriendRequest?.firstOrNull { it.friendRequestId == friendRequestId }
        item?.friendshipStatus = "friend"

        listFriendRequest?.apply {
            val index = item?.let { indexOf(it) } ?: -1

            friendsRequestAdapter.notifyItemChanged(index, item)
        }
    }

    /**
     * A true isUserBlocked picks the already-blocked message, and false picks the success message.
     */
    override fun onSuccessBlockUserByPeldavikUserId(isUserBlocked: Boolean, peldavikUserId: String) {
        val message = if (!isUserBlocked) {
            getString(R.string.label_success_block)
        } else {
            getString(R.string.label_success_already_block)
        }

        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.show()

        // The list is filtered by peldavikUserId, but the count drops by exactly one whether or not
        // a row matched.
        listFriends?.removeAll { it.peldavikUserId == peldavikUserId }
        totalFriend -= 1
        setupCountFriends()
        friendsAdapter.notifyDataSetChanged()
    }

    /**
     * Removes every row with the matching dgId, lowers the total by one and closes the action
     * sheet if this activity opened it.
     */
    override fun onSuccessDeleteFriend(dgId: String) {
        listFriends?.removeAll { it.dgId == dgId }
        totalFriend -= 1
        setupCountFriends()
        friendsAdapter.notifyDataSetChanged()
        // friendActionBottomSheet is unset when the sheet was recreated by the system rather than
        // opened by an action_menu_friend click.
        if (::friendActionBottomSheet.isInitialized && friendActionBottomSheet.isAdded)
            friendActionBottomSheet.dismiss()
    }

    /**
     * Missing fields count as 0; currentPage 2 and lastPage 5 give nextPage 3, so scrolling may
     * load pages 3 to 5.
     */
    override fun onSuccessGetFriends(items: ListFriends) {
        val vfContentMyFriends = findViewById<ViewFlipper>(R.id.vf_content_my_firends)
        vfContentMyFriends.displayedChild = 1

        nextPage = (items.currentPage ?: 0) + 1
        lastPage = items.lastPage ?: 0
        totalFriend = items.total ?: 0
        setupCountFriends()
        listFriends?.addAll(items.list ?: listOf())
        friendsAdapter.submitList(listFriends)
        friendsAdapter.notifyDataSetChanged()
    }

    /**
     * Requests come without paging: each response is added to the list, and the total comes from
     * the server.
     */
    override fun onSuccessGetFriendsRequest(items: ListFriends) {
        val vfFriendsRequest = findViewById<ViewFlipper>(R.id.vf_content_friend_request)
        vfFriendsRequest.displayedChild = 1

        totalFriendsRequest = items.total ?: 0
        setupCountFriendsRequest()
        listFriendRequest?.addAll(items.list ?: listOf())

        friendsRequestAdapter.submitList(listFriendRequest)
        friendsRequestAdapter.notifyDataSetChanged()
    }

    /**
     * Nothing needs refreshing after the unread requests are cleared.
     */
    override fun onSuccessClearUnreadFriendRequest() {
        return
    }

    /**
     * Keeps the first rows full by moving the third request into the ignored one's place: ignoring
     * A in [A,B,C,D] gives [C,A,B,D], then [C,B,D] once A is removed.
     */
    override fun onSuccessIgnoreFriendRequest(friendRequestId: String) {
        val temp: Friends

        // Moves the third request into the ignored request's place before it is removed
        if (totalFriendsRequest > 2 && (listFriendRequest?.size ?: 0) > 2) {
            // This runs only when the server total exceeds two and the list holds more than two
            // requests. Index 2 is then read directly.
            temp = listFriendRequest!![2]
            val index = listFriendRequest?.indexOfFirst { it.friendRequestId == friendRequestId }

            listFriendRequest?.removeAt(2)
            listFriendRequest?.add(index ?: 0, temp)
        }

        listFriendRequest?.removeAll { it.friendRequestId == friendRequestId }

        totalFriendsRequest -= 1
        setupCountFriendsRequest()
        friendsRequestAdapter.notifyDataSetChanged()
    }

    /**
     * The result comes to onSuccessDeleteFriend; a null item or dgId sends nothing.
     */
    override fun deleteFriend(item: Friends?) {
        item?.dgId?.let { presenter.deleteFriend(it) }
    }

    /**
     * Unblocking does not apply to this screen's friends list.
     */
    override fun onUnBlock(item: Friends?) {
        return
    }

    override fun onAcceptFriendRequest(item: Friends?) {
        return
    }

    /**
     * Finishes straight away without calling super.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Only the pending page is forgotten, so the same page can be asked for again; no message is
     * shown.
     */
    override fun onError(error: com.peldavik.friend.domain.entity.common.Error) {
        requestedPage = -1
        return
    }

    override fun onIgnoreFriend(item: Friends?) {
        return
    }

    override fun onUnBlockFriendConfirmation(item: Friends?) {
        return
    }

    /**
     * Called first in onCreate and does nothing here.
     */
    override fun onPrepare() {
        return
    }

    /**
     * The view-more link opens the full request screen; coming back runs onResume, which reloads
     * both lists.
     */
    private fun setupAction() {
        val llViewMoreFriendsRequest =
            findViewById<LinearLayoutCompat>(R.id.ll_view_more_friends_request)

        llViewMoreFriendsRequest.setOnClickListener {
            val i = Intent(this, FriendRequestActivity::class.java)
            startActivity(i)
        }
    }
}
