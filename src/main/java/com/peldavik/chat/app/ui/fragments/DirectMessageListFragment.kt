/*
 * Lists direct-message conversations in a RecyclerView, with loading delegated to
 * DirectMessageListPresenter and results returned through the DirectMessageListView callbacks. The
 * fragment owns dmList and shares that same instance with the adapter, so every callback mutates
 * it in place and then calls notifyDataSetChanged. Setup order matters: onViewCreated installs the
 * layout manager and the paging scroll listener, then calls onPrepare, which builds the adapter,
 * starts the first load and begins a repeating 15-second redraw. Opening a chat records it in
 * activeDM, which makes the next onResume reload the list. onDestroy tears down the presenter, the
 * presence subscriptions, the timer and the adapter's EventBus registration.
 */
package com.peldavik.chat.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.DeleteRoomDirect
import com.peldavik.chat.app.misc.addOrUpdateDM
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.subscribeOnlinePresence
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.adapters.DirectMessageListAdapter
import com.peldavik.chat.app.ui.presenters.DirectMessageListPresenter
import com.peldavik.chat.app.ui.views.DirectMessageListView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Friend
import com.peldavik.sdk.chat.core.data.model.QUserPresence
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DirectMessageListFragment : Fragment(),
    SearchScreenFragment.OnSearchScreenFragmentInteractionListener,
    DirectMessageListAdapter.OnDirectMessageListAdapterInteractionListener,
    DirectMessageListView.View {

    /**
     * Non-null only between opening a chat and the next onResume, which clears it and triggers a
     * reload. It is also returned through getActiveDirectMessage.
     */
    private var activeDM: DirectMessage? = null
    private var viewAdapter: DirectMessageListAdapter? = null
    private var dmList: MutableList<DirectMessage> = mutableListOf()
    private val presenter = DirectMessageListPresenter(this)
    /**
     * Created once per fragment instance with this fragment as its listener, and reused for every
     * tap on the DM button.
     */
    private val searchFriendFragment = SearchScreenFragment.newInstance(SearchScreenFragment.TypeName.Friend, this)

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(sectionNumber: Int): DirectMessageListFragment {
            return DirectMessageListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    private var refreshDelayer = Timer()

    /**
     * A cancelled Timer cannot schedule again, so each call replaces it with a new one. The
     * one-shot task redraws the list on the UI thread after 15000 ms and then calls runRefresh
     * again while the fragment is added. The result is a redraw every 15 s, and a repeated call
     * restarts the countdown instead of adding a second loop.
     */
    private fun runRefresh() {
        refreshDelayer.cancel()
        refreshDelayer = Timer()
        refreshDelayer.schedule(object : TimerTask() {
            override fun run() {
                PeldavikAndroidUtil.runOnUIThread {
                    viewAdapter?.notifyDataSetChanged()
                    if (isAdded) runRefresh()
                }
            }
        }, 15000)
    }

    @Subscribe
    fun onDeleteUser(event: DeleteRoomDirect) {
        // Removes every entry whose targetId matches, including duplicates; the adapter sees the
        // change because it holds this same list.
        dmList.removeAll { it.targetId == event.peldavikUserId }

        viewAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        // Turns off presence updates for every conversation still in the list by passing status =
        // false.
        dmList.map { it.targetId }.subscribeOnlinePresence(status = false)
        refreshDelayer.cancel()
        EventBus.getDefault().unregisterGracefully(viewAdapter)
    }

    override fun onPrepare() {
        requireView().findViewById<LinearLayout>(R.id.ll_chat_dm_button).setOnClickListener {
            searchFriendFragment.show(
                    requireActivity().supportFragmentManager,
                    SearchScreenFragment.TAG
            )
        }

        // The adapter holds this same dmList instance, so changes to dmList followed by
        // notifyDataSetChanged reach the view. It stays registered on EventBus until onDestroy or
        // until a recreated view replaces it.
        EventBus.getDefault().unregisterGracefully(viewAdapter)
        viewAdapter = DirectMessageListAdapter(
                requireContext(),
                this,
                dmList,
                presenter
        ).apply {
            EventBus.getDefault().registerGracefully(this)
        }

        requireView().findViewById<RecyclerView>(R.id.rv_dm_list).adapter = viewAdapter

        // The initial load passes an empty map and no paging flag, unlike the scroll listener,
        // which passes true to request the next page.
        presenter.onLoadDirectMessageList(LinkedHashMap())
        runRefresh()
    }

    override fun onSelectedDirectMessage(dm: DirectMessage) {
        ChatRoomActivity.launch(
                requireContext(),
                dm.toParcelable(),
                isGroup = false
        )
        // The unread count is cleared on the local object only, so the row redraws without its
        // badge right away. The reload in onResume brings the server state.
        dm.unread = 0
        viewAdapter?.notifyDataSetChanged()
        activeDM = dm
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rv_dm_list).apply {
            layoutManager =
                LinearLayoutManager(activity)
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Requests the next page when the last visible row is within two of the end.
                    // For example, with 20 items and row 18 visible, 20 <= 18 + 2 holds. The
                    // presenter must also not be searching, not be on its last page and be
                    // connected.
                    if (layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 2 &&
                        !presenter.isSearching && !presenter.onLastPage && presenter.isConnected(presenter.context)
                    ) {
                        presenter.onLoadDirectMessageList(LinkedHashMap(), true)
                    }
                }
            })
        }

        // Runs after the layout manager is set, so the adapter attaches to a configured
        // RecyclerView.
        onPrepare()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_direct_message_list, container, false)
    }

    override fun onResume() {
        super.onResume()

        if (activeDM != null) {
            activeDM = null
            presenter.onLoadDirectMessageList(LinkedHashMap())
        }
    }

    override fun onSearchScreenDismissed() {
    }

    override fun onSelectFilter(type: SearchScreenFragment.TypeName) {
    }

    override fun setSearchSelection(type: String, selected: Any) {
        // Ignores selections that arrive after the search sheet is no longer shown.
        if (!searchFriendFragment.isAdded) return
        searchFriendFragment.dismiss()

        (selected as Friend).apply {
            onSelectedDirectMessage(
                    DirectMessage(email = email, avatar = avatar, name = name)
            )
        }
    }

    override fun getActiveDirectMessage(): DirectMessage? {
        return activeDM
    }

    /**
     * Returning false reports to the adapter that this screen does not handle room joins.
     */
    override fun isJoinHandler(): Boolean = false

    override fun onClickJoinRoom(chatRoom: ChatRoom) {

    }

    override fun onError(error: Error) {
        appToast(Utils.stringifyErrorMessage(error))
    }

    override fun onHandlingIncomingMessage(event: PeldavikCommentReceivedEvent) {
        presenter.onHandlingIncomingMessage(event)
    }

    override fun onLoadDirectMessages() {
        presenter.onLoadDirectMessageList(LinkedHashMap())
    }

    override fun onSuccessLoadDirectMessageList(dm: List<DirectMessage>, subscribePresence: Boolean) {
        // Replaces the whole list with the loaded page rather than appending to it.
        dmList.clear()
        dmList.addOrUpdateDM(dm)
        if (subscribePresence) {
            dmList.map { it.targetId }.subscribeOnlinePresence()
        }

        viewAdapter?.notifyDataSetChanged()

        // Picks the flipper child. An empty result while not searching shows child 2, an empty
        // result while searching shows child 3, and any non-empty result shows child 1; child 0 is
        // never chosen here.
        view?.findViewById<ViewFlipper>(R.id.vf_dm)?.displayedChild =
                if (dm.isNullOrEmpty() && !presenter.isSearching) 2
                else if (dm.isNullOrEmpty() && presenter.isSearching) 3
                else 1
    }

    override fun onUpdateUserPresences(presences: List<QUserPresence>) {
        viewAdapter?.updateUserPresences(presences)
    }

    override fun scrollToLatest() {
        // Position 0 is the top row, where the list treats the latest conversation as first.
        requireView().findViewById<RecyclerView>(R.id.rv_dm_list).scrollToPosition(0)
    }
}
