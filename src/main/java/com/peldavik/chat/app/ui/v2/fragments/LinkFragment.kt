/*
 * Shows the links shared in one chat room as a paged list. A presenter fetches the pages and
 * reports results back through the LinkView.View callbacks. The host activity supplies the room id
 * and room kind through OnLinkFragmentInteractionListener, and nothing is loaded while it returns
 * no room id. A ViewFlipper switches states: child 1 when there is nothing to show, 2 while the
 * first page loads, and 3 once items exist. EventBus events for comments received or deleted in
 * the same room keep the list in sync from onResume until the view is destroyed.
 */
package com.peldavik.chat.app.ui.v2.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.RoomChatDetailBehaviourEvent
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.ui.v2.adapters.LinkAdapter
import com.peldavik.chat.app.ui.v2.presenters.LinkPresenter
import com.peldavik.chat.app.ui.v2.views.LinkView
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.LinkPeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LinkFragment : Fragment(R.layout.fragment_link), LinkView.View {

    /**
     * Set in onAttach from the host context and read on every load and event to get the current
     * room id.
     */
    var listener: OnLinkFragmentInteractionListener? = null

    internal val presenter: LinkView.Presenter by lazy { LinkPresenter(this) }

    private val linkAdapter by lazy {
        LinkAdapter(this::onItemLinkCLick)
    }

    /**
     * Passed to the adapter once in initAdapter and then changed in place. Each change is followed
     * by a notify call, so this instance must not be replaced.
     */
    private val linkList = mutableListOf<LinkPeldavikComment>()

    private fun initAdapter() {
        val linearLayout = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_link).apply {
            layoutManager = linearLayout
            adapter = linkAdapter
        }
        linkAdapter.submitList(linkList)
        requireView().findViewById<RecyclerView>(R.id.rv_link).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // With 20 items, a fully visible last position of 19 equals 20 - 1 and triggers
                // onGetLink. The presenter decides which page comes next. This can fire on each
                // scroll callback while the end stays visible.
                val lastPos = linearLayout.findLastCompletelyVisibleItemPosition()
                val numItems = linearLayout.itemCount

                // Load the next page once the last item is fully visible
                if (lastPos == numItems - 1) {
                    listener?.getRoomIdForLink()?.let {
                        presenter.onGetLink(it, listener?.isChatRoomForLink() ?: false)
                    }
                }
            }
        })
    }

    private fun initUi() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_title_empty_link_or_media).text = resources.getString(R.string.label_no_links)
        requireView().findViewById<AppCompatTextView>(R.id.tv_sub_title_empty_link_or_media).text = resources.getString(R.string.label_any_links_shared_in_the_chat_will_show_up_here)

        // Firstime load
        listener?.getRoomIdForLink()?.let {
            // Only reached when the host has a room id. Otherwise child 1, set by onPrepare, stays
            // shown.
            requireView().findViewById<ViewFlipper>(R.id.vf_link).displayedChild = 2
            presenter.onGetLink(it, listener?.isChatRoomForLink() ?: false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast, because every load and event filter depends on the host implementing the
        // interface.
        listener = if (context is OnLinkFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException("$context  must implement")
        }
    }

    override fun onDestroyView() {
        // Registration starts in onResume, so events only arrive between resuming and view
        // destruction.
        EventBus.getDefault().unregisterGracefully(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregisterGracefully(this)
    }

    override fun onPrepare() {
        // Order matters: child 1 is set first so that a missing room id leaves the empty state,
        // initUi may then switch to loading, and initAdapter attaches the list.
        requireView().findViewById<ViewFlipper>(R.id.vf_link).displayedChild = 1
        initUi()
        initAdapter()
    }

    @Subscribe
    fun onPeldavikCommentDeletedEvent(event: PeldavikCommentDeletedEvent) {
        // The room matches on either the extras "rooms_id" or the comment's own roomId. optLong
        // yields 0 when the key is absent.
        val roomId = event.peldavikComment.extras.optLong("rooms_id")
        if (roomId == listener?.getRoomIdForLink() || event.peldavikComment.roomId == listener?.getRoomIdForLink()) {
            linkList.find {
                it.comment.id == event.peldavikComment.id
            }?.let {
                removeLink(event.peldavikComment)
            }
        }
    }

    @Subscribe
    fun onPeldavikCommentReceivedEvent(event: PeldavikCommentReceivedEvent) {
        val roomId = event.peldavikComment.extras.optLong("rooms_id")
        if (roomId == listener?.getRoomIdForLink() || event.peldavikComment.roomId == listener?.getRoomIdForLink()) {
            val linkMessage = linkList.find {
                it.comment.id == event.peldavikComment.id
            }
            // Only comments not already listed, whose extras file_type is "link", go to the
            // presenter. It returns them through onSuccessAddLinkCommnent.
            if (linkMessage == null && event.peldavikComment.extras.optString("file_type") == "link") {
                presenter.onAddLinkCommnent(event.peldavikComment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(RoomChatDetailBehaviourEvent())
        EventBus.getDefault().registerGracefully(this)
    }

    override fun onSuccessGetLink(comments: List<LinkPeldavikComment>, isRefresh: Boolean) {
        requireView().findViewById<ViewFlipper>(R.id.vf_link)?.apply {
            // A refresh with no items shows child 1. Any other result shows the list, even a
            // non-refresh page that came back empty.
            displayedChild = if (isRefresh && comments.isEmpty()) 1 else 3
        }
        if (isRefresh) {
            // The size is taken before clearing so the removed range is right. With 12 old items,
            // positions 0 to 11 are removed, and the new items are then inserted from insertStart
            // 0.
            val removedCount = linkList.size
            linkList.clear()
            linkAdapter.notifyItemRangeRemoved(0, removedCount)
        }
        val insertStart = linkList.size
        linkList.addAll(comments)
        linkAdapter.notifyItemRangeInserted(insertStart, comments.size)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
    }

    private fun removeLink(comment: PeldavikComment) {
        // Run on the UI thread because the subscriber may be called on the posting thread.
        PeldavikAndroidUtil.runOnUIThread {
            linkList.removeAll {
                it.comment.id == comment.id
            }
            linkAdapter.notifyDataSetChanged()
            // Deleting the last link returns the flipper to child 1.
            if (linkList.isEmpty()) {
                requireView().findViewById<ViewFlipper>(R.id.vf_link)?.apply {
                    displayedChild = 1
                }
            }
        }
    }

    override fun onError(error: Error) {
        PeldavikAndroidUtil.runOnUIThread {
            appToast(Utils.stringifyErrorMessage(error))
        }
    }

    override fun onFailedFindMessage() {
        val message = resources.getString(R.string.label_cant_find_message)
        appToast(message)
    }

    override fun onSuccessAddLinkCommnent(comment: List<LinkPeldavikComment>) {
        PeldavikAndroidUtil.runOnUIThread {
            // Received links go to the top. notifyDataSetChanged rebinds everything because every
            // existing position shifts.
            linkList.addAll(0, comment)
            linkAdapter.notifyDataSetChanged()

            if (linkList.isNotEmpty()) {
                requireView().findViewById<ViewFlipper>(R.id.vf_link)?.apply {
                    displayedChild = 3
                }
            }
        }
    }

    override fun onSuccessFindMessage(comment: PeldavikComment) {
        // Called after the presenter locates the tapped message. Navigation is left to the host.
        listener?.goToMessage(comment)
    }

    internal fun onItemLinkCLick(comment: PeldavikComment) {
        // The presenter searches by room and comment id. The answer comes back through
        // onSuccessFindMessage or onFailedFindMessage.
        presenter.onFindNextMessage(comment.roomId, comment.id)
    }

    interface OnLinkFragmentInteractionListener {
        fun goToMessage(comment: PeldavikComment)
        fun getRoomIdForLink(): Long?
        fun isChatRoomForLink(): Boolean
    }

    companion object {
        fun newInstance() = LinkFragment()
    }
}
