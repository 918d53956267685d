/*
 * Shows the user's inbox as a paged list and lets them select messages to delete or mark as read,
 * reacting to EventBus events as well as to its own menu clicks. onViewCreated builds the
 * presenter, adapter, selection observer and scroll listener, then asks the presenter for the
 * first page. The presenter answers through the InboxView callbacks, such as showInbox,
 * showEmptyInbox, onMessagesDeleted and onMessagesMarked, which update the adapter. Selection mode
 * lives in a companion LiveData shared by every instance and is observed to show or hide the
 * selection menu. The canLoadMore flag stops overlapping page loads.
 */
package id.co.obrolia.page.profile.inbox.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import app.inbox.InboxAdapter

import events.BackPressEvent
import event.MarkAllAsReadEvent
import event.MarkAllEvent
import event.MarkFirstMessageEvent
import event.OpenMessageEvent
import event.RefreshInboxEvent

import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.inbox.InboxResponse
import id.co.obrolia.helper.view.DialogBuilder
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.page.profile.inbox.model.MessageModel

import app.inbox2.InboxPresenter
import app.inbox2.InboxView

import org.greenrobot.eventbus.Subscribe

class MessageFragment : BaseFragment(), InboxView {

    /**
     * Assigned in initPresenter from onViewCreated, so any event or callback that arrives before
     * the view is created would hit an uninitialized lateinit.
     */
    private lateinit var presenter: InboxPresenter
    private lateinit var adapter: InboxAdapter
    private var confirmDialog: AlertDialog? = null
    /**
     * Cleared when a load starts or a scroll asks for more, and set again when a page is shown or
     * loading ends, so only one next-page request is pending at a time.
     */
    private var canLoadMore = false
    private val loadMoreHandler = Handler()
    private val sessionPreference = AppApplication.getAppComponent().getAppPreference()

    @BindView(R.id.decor_selection)
    lateinit var selectionMenu: ConstraintLayout
    @BindView(R.id.inbox)
    lateinit var inboxRecycler: RecyclerView
    @BindView(R.id.tv_message)
    lateinit var emptyMessageText: TextView

    override fun onDestroyView() {
        // A null token removes every pending callback, so a delayed next-page load cannot run
        // after the views are gone.
        loadMoreHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun getContentViewResource(): Int {
        return R.layout.fragment_inbox
    }

    private fun initPresenter() {
        this.presenter = InboxPresenter(this)
    }

    @Subscribe
    fun onRefreshMessage(event: RefreshInboxEvent) {
        // Only events whose position is 1 are handled, and all others are ignored.
        if (event.position == 1) {
            multipleSelection.postValue(false)
            // Clearing the list and resetting the page counter first makes the presenter treat the
            // reload as the first page, so showInbox replaces the rows instead of appending to
            // them.
            resetList()
            presenter.loadInbox()
            dismissLoadingDialog()
        }
    }

    override fun onDestroy() {
        presenter.clearDisposables()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (confirmDialog != null) {
            confirmDialog!!.dismiss()
            confirmDialog = null
        }
    }

    @OnClick(R.id.menu_delete_message)
    fun doDeleteMessage() {
        // With nothing selected, no dialog is shown.
        if (adapter.getSelectedIds().size > 0) {
            confirmDialog = DialogBuilder.create(activity, R.style.AlertDialog)
                .setMessage(getString(R.string.inbox_popup_confirm_delete_message_bulk))
                .setPositiveButton(getString(R.string.yes)) { dialog, which ->
                    showLoadingDialog()
                    dialog.dismiss()
                    // The selected ids are read when the user confirms, not when the dialog was
                    // opened.
                    presenter.deleteMessages(adapter.getSelectedIds())
                }
                .setNegativeButton(getString(R.string.no)) { dialog, which ->
                    dialog.dismiss()
                }.build()
            confirmDialog!!.show()
        }
    }

    @OnClick(R.id.menu_done)
    fun doDoneSelection() {
        multipleSelection.postValue(false)
        adapter.clearSelection()
    }

    @OnClick(R.id.menu_mark_as_read)
    fun doMarkAsRead() {
        if (adapter.getSelectedIds().size > 0) {
            showLoadingDialog()
            presenter.markItems(adapter.getSelectedIds())
        }
    }

    override fun onMessagesDeleted(ids: List<String>?) {
        dismissLoadingDialog()
        multipleSelection.postValue(false)
        // Rows are removed only for a non-empty id list, but the selection is cleared and
        // selection mode is left in both cases.
        if (!ids!!.isEmpty()) {
            adapter.removeMessages(ids)
        }
        adapter.clearSelection()
    }

    override fun onMessagesMarked(ids: List<String>?) {
        dismissLoadingDialog()
        multipleSelection.postValue(false)
        if (!ids!!.isEmpty()) {
            adapter.markAsRead(ids)
        }
        adapter.clearSelection()
    }

    override fun showInbox(response: InboxResponse) {
        val pagination = response.meta.pagination

        // A first page with data replaces the whole list, while later pages, and an empty first
        // page, drop the loading row and append. For example, page 1 of 3 replaces the rows and
        // adds a loading row because 1 < 3.
        if (presenter.isFirstPage() && response.data.isNotEmpty()) {
            val messages: MutableList<MessageModel> = mutableListOf()
            response.data.forEach { messages.add(MessageModel(it)) }
            adapter.clear()
            adapter.addAll(messages)
            addLoadingIfHasMore(pagination)

            // The first item of the first page is passed on, and saveLastMessageId keeps whichever
            // id is numerically larger.
            val lastMessage = response.data[0]
            saveLastMessageId(lastMessage)

        } else {
            // when load page by page
            val messages: MutableList<MessageModel> = mutableListOf()
            response.data.forEach { messages.add(MessageModel(it)) }
            adapter.removeLoadMore()
            adapter.addAll(messages)
            addLoadingIfHasMore(pagination)
        }

        canLoadMore = true
        updateEmptyState()
    }

    override fun showEmptyInbox() {
        // An empty response is treated as reaching the last page, so the loading row is dropped
        // and the presenter stops paging.
        onLastPageReached()
        updateEmptyState()
    }

    override fun onFailure(message: String?) {
        dismissLoadingDialog()
    }

    override fun onLoading(isLoading: Boolean) {
        // When a load finishes, the list is made visible and paging is allowed again. While a load
        // runs, further page requests are blocked.
        if(!isLoading) {
            inboxRecycler.visibility = View.VISIBLE
            canLoadMore = true
        } else {
            canLoadMore = false
        }
    }

    override fun onMessageSent() {
        // do nothing here
    }

    override fun onNetworkFailure(message: String?, shouldRetry: Boolean) {
        dismissLoadingDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setEventBusEnabled(true)
        initPresenter()
        initSwipeRefreshLayout()
        initAdapter()
        observeMultipleSelection()
        addPaginationListener()

        // load mail
        presenter.loadInbox()
    }

    private fun saveLastMessageId(message: InboxResponse.Data) {
        val lastMessageId = message.messageId

        val storedId = sessionPreference.lastMessageId
        if (storedId == null) {
            sessionPreference.lastMessageId = lastMessageId
        } else if (lastMessageId.toInt() > storedId.toInt()) {
            sessionPreference.lastMessageId = lastMessageId
        }
    }

    @Subscribe
    fun onBackPressInActivity(event: BackPressEvent) {
        clearMultipleSelection()
    }

    @Subscribe
    fun onMessageClicked(event: OpenMessageEvent) {
        startActivityForResult(event.intent, event.requestCode)
    }

    @Subscribe
    fun onMarkFirstMessageMenuClicked(event: MarkFirstMessageEvent) {
        // Enters selection mode without selecting any row, and only if the list has items and
        // selection mode is not already on.
        if (!hasMultipleSelection()) {
            if (adapter.itemCount > 0) {
                multipleSelection.postValue(true)
            }
        }
    }

    @Subscribe
    fun onMarkAllMenuClicked(event: MarkAllEvent) {
        // Unlike the first-message event, this also selects every row.
        if (adapter.itemCount > 0) {
            multipleSelection.postValue(true)
            adapter.setAllSelected(true)
        }
    }

    @Subscribe
    fun onMarkAllAsReadMenuClicked(event: MarkAllAsReadEvent) {
        // Selects every row and sends all message ids to be marked, without a loading dialog or
        // selection mode. onMessagesMarked later clears the selection.
        if (adapter.itemCount > 0) {
            adapter.setAllSelected(true)
            // then mark all message list
            val messageIds: MutableList<String> = adapter.getMessageIds()
            presenter.markItems(messageIds)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only request codes 201 and 202 are handled. A deleted message has its row
                // removed, otherwise the returned id is marked read.
                if (requestCode in 201..202) {
                    val messageId = data.getStringExtra(EXTRA_MESSAGE_ID)
                    val isDeleted = data.getBooleanExtra(EXTRA_IS_MESSAGE_DELETED, false)

                    if (isDeleted) {
                        val ids: MutableList<String> = mutableListOf()
                        // A result flagged as deleted must carry the message id, or the !! throws.
                        ids.add(messageId!!)
                        adapter.removeMessages(ids)
                    } else if (messageId != null) {
                        adapter.markAsRead(listOf(messageId))
                    }
                }
            }
        }
    }

    private fun onLastPageReached() {
        // The loading row is removed only when the list holds more than one item.
        if (adapter.contents.size > 1) {
            adapter.removeLoadMore()
        }
        presenter.submitLastPage()
    }

    private fun initAdapter() {
        adapter = InboxAdapter(requireActivity())

        inboxRecycler.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
        inboxRecycler.adapter = adapter
        adapter.clear()
    }

    private fun observeMultipleSelection() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. True shows
        // the menu and redraws rows so they can show selection state, and false hides the menu and
        // deselects all rows.
        multipleSelection.observe(viewLifecycleOwner, Observer {
            selectionMenu.visibility = if (it == true) View.VISIBLE else View.GONE
            if (it == true) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.setAllSelected(false)
            }
        })
    }

    private fun addLoadingIfHasMore(pagination: BaseMetaResponse.Pagination) {
        // For example, page 2 of 2 adds no loading row, which ends the endless scroll.
        if (pagination.currentPage < pagination.totalPages) {
            adapter.addLoading(MessageModel())
        }
    }

    private fun resetList() {
        adapter.clear()
        presenter.resetPage()
    }

    private fun clearMultipleSelection() {
        // Does nothing when selection mode is already off, so a back press outside selection mode
        // changes nothing here.
        if (hasMultipleSelection()) {
            multipleSelection.postValue(false)
            adapter.notifyDataSetChanged()
        }
    }

    private fun addPaginationListener() {
        inboxRecycler.addOnScrollListener(object : EndlessScrollListener(inboxRecycler) {
            // The listener asks the presenter whether the last page has been reached.
            override fun isLastPage2() = presenter.isLastPage()
            override fun onLoadMore(page: Long, totalItemsCount: Long) {
                if (canLoadMore) {
                    // The flag is cleared at once so repeated scroll callbacks during the
                    // one-second delay cannot queue extra loads. After the delay, the page is
                    // advanced before loadInbox fetches it.
                    canLoadMore = false
                    loadMoreHandler.postDelayed({
                        presenter.nextPage()
                        presenter.loadInbox()
                    }, 1000)
                }
            }
        })
    }

    private fun updateEmptyState() {
        // itemCount includes any loading row, so a list holding only that row is not treated as
        // empty.
        if (adapter.itemCount == 0) {
            emptyMessageText.visibility = View.VISIBLE
        } else {
            emptyMessageText.visibility = View.GONE
        }
    }

    companion object {
        private var EXTRA_MESSAGE_ID = "id.co.obrolia.extra_message_id"
        private var EXTRA_IS_MESSAGE_DELETED = "id.co.obrolia.extra_is_message_deleted"
        private var EXTRA_INBOX = "id.co.obrolia.extra_inbox"
        /**
         * Because it sits in the companion, the selection state outlives any single fragment and
         * starts as null, which hasMultipleSelection reads as false.
         */
        private var multipleSelection = MutableLiveData<Boolean>()

        fun getExtraInboxKey(): String {
            return EXTRA_INBOX
        }

        /**
         * Exposes the result-intent key that onActivityResult reads the message id from.
         */
        fun getExtraMessageIdKey(): String {
            return EXTRA_MESSAGE_ID
        }

        fun getMultipleSelectionLiveData(): MutableLiveData<Boolean> {
            return multipleSelection
        }

        fun hasMultipleSelection(): Boolean {
            return multipleSelection.value?: false
        }
    }
}
