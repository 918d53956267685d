/*
 * Searches either the user's friends or incoming friend requests, chosen by an intent flag, and
 * shows the results in a paged list. Text typed into the search field is debounced and sent to the
 * presenter as a forced first page, and scrolling to the end asks for the next page with the same
 * query. Presenter callbacks set the running count, fill the shared list and pick a ViewFlipper
 * child. Row taps and bottom sheets send actions to the presenter or to the app-level authorized
 * listener, and their success callbacks remove or change matching rows in place.
 */
package com.peldavik.friend.app.ui.activities.search_friend

import android.os.Bundle
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.textChanges
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.peldavik.friend.FriendApplication
import com.peldavik.friend.R
import com.peldavik.friend.app.ui.adapters.FriendsAdapter
import com.peldavik.friend.app.ui.base.BaseActivity
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionBottomSheet
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionConfirmationBottomSheet
import com.peldavik.friend.app.ui.bottomsheet.report.ReportFriendBottomSheet
import com.peldavik.friend.domain.entity.common.Error
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.EndlessScrollListener
import timber.log.Timber

class SearchFriendActivity : BaseActivity(R.layout.activity_search_friend),
    EndlessScrollListener.Callback,
    SearchFriendView.View, FriendActionBottomSheet.FriendActionListener,
    FriendActionConfirmationBottomSheet.FriendActionConfirmationListener {
    /**
     * Built on first use with this activity as its view, so every result comes back through the
     * callbacks below.
     */
    private val presenter: SearchFriendPresenter by lazy { SearchFriendPresenter(this) }
    /**
     * Assigned only when a row's menu action is tapped, so it can still be unset when a delete
     * result arrives.
     */
    private lateinit var friendActionBottomSheet: FriendActionBottomSheet
    private val reportPostSheet: ReportFriendBottomSheet by lazy { ReportFriendBottomSheet.newInstance() }
    /**
     * Read once from the intent in setupView. It picks the request or friend endpoints, the
     * flipper child shown while loading, the adapter mode and the caption.
     */
    private var isSearchFriendRequest = false
    /**
     * Starts from the server total and is lowered by one on each local removal, so a total of 5
     * followed by one block shows 4.
     */
    private var countResult = 0
    /**
     * The last query that was searched, reused for paging. It stays empty until the first search.
     */
    private var querySearch = ""
    /**
     * The same list object is handed to the adapter every time and then changed in place, so each
     * change is followed by an explicit notify call.
     */
    private var listFriends = mutableListOf<Friends>()
    private lateinit var friendsAdapter: FriendsAdapter

    /**
     * A forced refresh clears the list before appending. A later page is appended, so pages of 10
     * and 10 give 20 rows, and a null page appends nothing but still refreshes the adapter.
     */
    private fun addListFriend(isForceRefresh: Boolean, listFriends: List<Friends>?) {
        if (isForceRefresh) this.listFriends.clear()

        this.listFriends.addAll(listFriends ?: emptyList())
        friendsAdapter.submitList(this.listFriends)
        friendsAdapter.notifyDataSetChanged()
    }

    /**
     * Dispatches on the action string sent by the adapter. Unknown strings do nothing.
     */
    private fun onItemClick(friends: Friends?, action: String) {
        when (action) {
            "action_profile_friend_request",
            "action_profile_friend" -> {
                friends?.let {
                    // The whole Friends object is serialized to JSON and passed as the payload of
                    // the "other_profile" request.
                    val avatar = Gson().toJson(friends)
                    FriendApplication.friendConfig?.let { item ->
                        item.authorizedListener?.authorized(this, "other_profile", avatar)
                    }
                }
            }
            "action_accept_friend_request" -> {
                // A missing request id is sent as an empty string rather than skipped.
                presenter.acceptFriendRequest(friends?.friendRequestId ?: "")
            }
            "action_ignore_friend_request" -> {
                presenter.ignoreFriendRequest(friends?.friendRequestId ?: "")
            }
            "action_message_friend" -> {
                try {
                    // Every value is forced to a string and null fields become "". This is the
                    // same payload that onSendDirectMessage builds.
                    val avatar = Gson().toJson(mapOf(
                        "isForum" to "true",
                        "peldavikUserId" to "${friends?.peldavikUserId ?: ""}",
                        "username" to "${friends?.username ?: ""}",
                        "avatar" to "${friends?.avatar ?: ""}",
                        "dgId" to "${friends?.dgId ?: ""}"
                    ))

                    FriendApplication.friendConfig?.let {
                        it.authorizedListener?.authorized(this, "personal_chat", avatar.toString())
                    }
                } catch (e: ClassNotFoundException) {
                    Timber.e(e.message)
                }
            }
            "action_menu_friend" -> {
                // A new sheet is made for each tap in mode 1 and replaces the stored one.
                friendActionBottomSheet = FriendActionBottomSheet.newInstance(
                    this, friends, 1
                )

                if (!friendActionBottomSheet.isAdded) {
                    friendActionBottomSheet.show(supportFragmentManager, friendActionBottomSheet.tag)
                }
            }

            "action_close_friend_request" -> {
                // Closing a request is handled only locally. No presenter call is made, and a
                // count of 1 becomes 0, which flips to child 1.
                countResult--
                setupCountSearchResult(countResult.toString())

                listFriends.removeAll { item ->
                    item.friendRequestId == friends?.friendRequestId
                }
                friendsAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setupAction() {
        val clsBack = findViewById<AppCompatImageView>(R.id.iv_back)
        // Back calls the superclass handler directly, bypassing any override of onBackPressed in
        // this class.
        clsBack.setOnClickListener { super.onBackPressed() }

        val etSearchFriend = findViewById<TextInputEditText>(R.id.et_search)
        // Searches once typing has paused for 1.5 s; an empty query shows the idle state
        etSearchFriend.textChanges()
            .debounce(1500L)
            .onEach { value ->
                if (!value.isNullOrBlank() || value?.isEmpty() == true) {
                    // Text made only of whitespace passes neither check and is ignored, keeping
                    // the current screen. Empty text passes and reaches the idle branch below.
                    querySearch = value.toString()

                    runOnUiThread {
                        if (querySearch.isEmpty()) {
                            // Child 0 is shown for an empty query, and no request is made.
                            findViewById<ViewFlipper>(R.id.vf_search_friend).displayedChild = 0
                            return@runOnUiThread
                        }

                        // A forced first page is requested, so the list is replaced when the
                        // result arrives.
                        if (isSearchFriendRequest) {
                            findViewById<ViewFlipper>(R.id.vf_search_friend).displayedChild = 2
                            presenter.getListFriendsRequest(true, querySearch)
                        } else {
                            findViewById<ViewFlipper>(R.id.vf_search_friend).displayedChild = 3
                            presenter.getListFriends(true, querySearch)
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * The total is parsed with toInt, so it must be a numeric string. A value above zero shows
     * child 4, and zero or a negative value shows child 1.
     */
    private fun setupCountSearchResult(total: String) {
        val tvCountSearchResult = findViewById<AppCompatTextView>(R.id.tv_count_search_result)
        tvCountSearchResult.text = resources.getString(R.string.label_count_result_your_search, total)

        findViewById<ViewFlipper>(R.id.vf_search_friend).displayedChild =
            if (total.toInt() > 0) 4 else 1
    }

    /**
     * Left empty, and called last in onCreate.
     */
    override fun onPrepare() {
    }

    private fun setupView() {
        // A missing intent or extra means the friends search.
        isSearchFriendRequest = intent?.getBooleanExtra(isFriendRequest, false) == true

        // Mode 2 is used for requests and mode 1 for friends. onItemClick receives every row
        // action.
        friendsAdapter = FriendsAdapter(::onItemClick, false, if (isSearchFriendRequest) 2 else 1)
        findViewById<RecyclerView>(R.id.rv_friends).apply {
            adapter = friendsAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // Of the scroll listener's callbacks, only onBottomOffListMessage does any work here.
            addOnScrollListener(
                EndlessScrollListener(layoutManager as LinearLayoutManager, this@SearchFriendActivity)
            )
        }

        findViewById<AppCompatTextView>(R.id.tv_label_search_caption).apply {
            text = if (isSearchFriendRequest) resources.getString(R.string.search_friend_request_caption)
            else resources.getString(R.string.search_friend_caption)
        }
    }

    override fun onTopOffListMessage() {
    }

    override fun onBottomOffListMessage() {
        // Asks for the next page without a refresh, using the stored query, so the page is
        // appended.
        if (isSearchFriendRequest) presenter.getListFriendsRequest(false, querySearch)
        else presenter.getListFriends(false, querySearch)
    }

    override fun onMiddleOffListMessage() {
    }

    override fun onScrollListener(scrollY: Int) {
    }

    override fun setTopIndex(topIndex: Int) {
    }

    override fun onSendDirectMessage(friends: Friends?) {
        try {
            // Builds the same chat payload as the message row action and sends it as a
            // "personal_chat" request.
            val avatar = Gson().toJson(mapOf(
                "isForum" to "true",
                "peldavikUserId" to "${friends?.peldavikUserId ?: ""}",
                "username" to "${friends?.username ?: ""}",
                "avatar" to "${friends?.avatar ?: ""}",
                "dgId" to "${friends?.dgId ?: ""}"
            ))
            FriendApplication.friendConfig?.authorizedListener?.authorized(this, "personal_chat", avatar.toString())
        } catch (e: ClassNotFoundException) {
            Timber.e(e.message)
        }
    }

    override fun onReportUser(friends: Friends?) {
        // One report sheet instance is reused. It is configured and shown only while it is not
        // already added, with report type 2 and the user id as the target.
        if (!reportPostSheet.isAdded) {
            reportPostSheet.reportType(2)
            reportPostSheet.setIdTarget(friends?.peldavikUserId ?: "")
            reportPostSheet.show(supportFragmentManager, reportPostSheet.tag)
        }
    }

    override fun onIgnoreFriend(friends: Friends?) {
    }

    override fun onBlock(friends: Friends?) {
        // A null user id makes no request.
        friends?.peldavikUserId?.let { presenter.blockUserByPeldavikUserId(it) }
    }

    override fun onBlockFriendConfirmation(friends: Friends?) {
        // Confirmation mode 1 is used for block, and onDeleteFriendConfirmation uses mode 2.
        showConfirmation(
            FriendActionConfirmationBottomSheet.newInstance(this, friends, 1)
        )
    }

    override fun onUnBlock(friends: Friends?) {
    }

    override fun onUnBlockFriendConfirmation(friends: Friends?) {
    }

    override fun onDeleteFriendConfirmation(friends: Friends?) {
        showConfirmation(
            FriendActionConfirmationBottomSheet.newInstance(this, friends, 2)
        )
    }

    override fun deleteFriend(friends: Friends?) {
        // Delete is keyed by dgId, while block is keyed by peldavikUserId.
        friends?.dgId?.let { presenter.deleteFriend(it) }
    }

    override fun onAcceptFriendRequest(friends: Friends?) {
    }

    private fun showConfirmation(item: FriendActionConfirmationBottomSheet) {
        if (!item.isAdded) {
            item.show(supportFragmentManager, item.tag)
        }
    }

    private fun updateStateSearch(isForceRefresh: Boolean, listFriends: ListFriends) {
        // The count comes from the overall total, not the page size, and a null total counts as 0.
        // The label is updated before the rows are appended.
        countResult = listFriends.total ?: 0
        setupCountSearchResult("${listFriends.total ?: 0}")
        addListFriend(isForceRefresh, listFriends.list)
    }

    override fun onSuccessGetFriends(isForceRefresh: Boolean, items: ListFriends) {
        updateStateSearch(isForceRefresh, items)
    }

    override fun onSuccessGetFriendsRequest(isForceRefresh: Boolean, items: ListFriends) {
        updateStateSearch(isForceRefresh, items)
    }

    override fun onSuccessBlockUserByPeldavikUserId(isBlock: Boolean, peldavikUserId: String) {
        // isBlock false means the user was already blocked. Both cases still drop the row and
        // lower the count.
        val message = if (isBlock) {
            getString(R.string.label_success_block)
        } else {
            getString(R.string.label_success_already_block)
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // The count drops by exactly one, however many rows removeAll matches.
        countResult--
        setupCountSearchResult("$countResult")

        listFriends.removeAll { item ->
            item.peldavikUserId == peldavikUserId
        }
        friendsAdapter.notifyDataSetChanged()
    }

    override fun onSuccessIgnoreFriendRequest(friendRequestId: String) {
        countResult--
        setupCountSearchResult("$countResult")

        listFriends.removeAll { item ->
            item.friendRequestId == friendRequestId
        }
        friendsAdapter.notifyDataSetChanged()
    }

    override fun onSuccessAcceptFriendRequest(friendRequestId: String) {
        // An accepted request stays in the list with its status set to "friend". The count is
        // unchanged, and the item is passed as the change payload for its row.
        val item = listFriends.firstOrNull { friend ->
            friend.friendRequestId == friendRequestId
        }
        item?.friendshipStatus = "friend"

        val index = listFriends.indexOf(item)
        friendsAdapter.notifyItemChanged(index, item)
    }

    override fun onSuccessDeleteFriend(dgId: String) {
        // As with blocking, the count drops once and every row with this dgId is removed.
        countResult--
        setupCountSearchResult("$countResult")

        listFriends.removeAll { item ->
            item.dgId == dgId
        }
        friendsAdapter.notifyDataSetChanged()

        // The sheet is dismissed only while it is attached. It is unset when the system recreated
        // it rather than a menu tap.
        if (::friendActionBottomSheet.isInitialized && friendActionBottomSheet.isAdded) {
            friendActionBottomSheet.dismiss()
        }
    }

    /**
     * Presenter errors produce no visible change on this screen.
     */
    override fun onError(error: Error) {
    }

    private fun setupToolbar() {
        val toolbar: MaterialToolbar = findViewById(R.id.search_action_bar)
        setSupportActionBar(toolbar)
    }

    /**
     * setupView must run before setupAction, because it sets isSearchFriendRequest and the adapter
     * that search results rely on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupView()
        setupAction()
        onPrepare()
    }

    companion object {
        /**
         * Intent extra key, read in setupView to choose the friend request search.
         */
        const val isFriendRequest = "is_friend_request"
    }
}
