/*
 * Shows the user's direct-message conversations in a RecyclerView inside a ViewFlipper that
 * switches between empty, list and end-of-list states. Every load goes through the presenter,
 * which reports back through onSuccesLoadPersonalChatRooms, and the result picks the flipper child
 * and replaces the adapter's list. Loads start on prepare and resume, on search events for
 * position 1, on incoming comments, on room deletion, and on scrolling near the end of the list.
 * The isSearching flag is shared by onSearchEvent and the scroll listener, so paging is held back
 * while a search result is shown.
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
import com.peldavik.chat.app.infrastructures.events.DeleteRoomDirect
import com.peldavik.chat.app.infrastructures.events.SearchBehaviourEvent
import com.peldavik.chat.app.infrastructures.events.SearchEvent
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.v2.adapters.PersonalChatV2Adapter
import com.peldavik.chat.app.ui.v2.presenters.PersonalChatV2Presenter
import com.peldavik.chat.app.ui.v2.views.PersonalChat
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PersonalChatV2Fragment : Fragment(R.layout.fragment_personal_chat_v2), PersonalChat.View {

    /**
     * Built on first use with this fragment as its view.
     */
    private val presenter: PersonalChat.Presenter by lazy {
        PersonalChatV2Presenter(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int): PersonalChatV2Fragment {
            return PersonalChatV2Fragment()
        }
    }

    private var isSearching = false


    /**
     * The adapter gets the click callback and the saved "locale" preference, falling back to "en"
     * when the value or the context is missing.
     */
    private val personalChatV2Adapter by lazy {
        PersonalChatV2Adapter(::onItemPersonalClick, context?.getSharedPreferences("Peldavik-UserPrefs", Context.MODE_PRIVATE)?.getString(
                "locale", "en")
                ?: "en")
    }

    private fun onItemPersonalClick(personalChat: DirectMessage) {
        // Opens the conversation as a direct chat, not a room.
        ChatRoomActivity.launch(requireContext(), personalChat.toParcelable(), isChatRoom = false)
    }

    private fun setRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.rv_personal_chat).apply {
            this.adapter = personalChatV2Adapter
            this.layoutManager = layoutManager
            this.setHasFixedSize(true)
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Load the next page near the end of the list unless a search is shown.
                    if (layoutManager.itemCount <= (layoutManager.findLastVisibleItemPosition() + 2)) {
                        if (!isSearching) {
                            // An empty filter map with true asks for the next page.
                            presenter.onLoadPersonalChatRooms(mutableMapOf(), true)
                        }
                    }
                }
            })
        }
    }

    override fun onPrepare() {
        view!!.findViewById<AppCompatTextView>(R.id.tv_subtitle_empty_conversation).text = resources.getString(R.string.info_empty_personal_chat)
        // Child 0 is shown until the first load reports back.
        view!!.findViewById<ViewFlipper>(R.id.vf_personal_chat)?.displayedChild = 0
        setRecyclerView()
        presenter.onLoadPersonalChatRooms(mutableMapOf(), false)
    }


    override fun onResume() {
        super.onResume()
        presenter.onLoadPersonalChatRooms(mutableMapOf(), false)
        // Tells MyChatRoomV2Fragment to expand its app bar if it is collapsed.
        EventBus.getDefault().post(SearchBehaviourEvent(false))
    }

    @Subscribe
    fun onSearchEvent(event: SearchEvent) {
        // A blank query, or a SearchEvent from the other tab, clears the search flag and reloads
        // the unfiltered list.
        if (event.position == 1 && event.query.isNotBlank()) {
            isSearching = true
            presenter.onLoadPersonalChatRooms(mutableMapOf<String, String>().apply {
                put("search", event.query)
            }, false)
        } else {
            isSearching = false
            presenter.onLoadPersonalChatRooms(mutableMapOf<String, String>(), false)
        }
    }

    override fun onError(error: com.peldavik.chat.domain.Error) {

    }

    override fun onSuccesLoadPersonalChatRooms(personalChatRooms: List<DirectMessage>, isLoadMore: Boolean) {
        // Child 0 for an empty first load, 2 for an empty load-more, 1 otherwise; for example, a
        // load-more that returns nothing shows child 2.
        val itemCount = when { !isLoadMore && personalChatRooms.isEmpty() -> 0; isLoadMore && personalChatRooms.isEmpty() -> 2; else -> 1 }
        // The safe call skips the flipper when the result arrives without a view.
        view?.findViewById<ViewFlipper>(R.id.vf_personal_chat)?.displayedChild = itemCount
        // submitList replaces the adapter's contents with exactly the returned list.
        personalChatV2Adapter.submitList(personalChatRooms)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before onPrepare, so a search typed during the first load is still received.
        EventBus.getDefault().registerGracefully(this)
        onPrepare()
    }

    override fun onDestroyView() {
        // The check skips unregistering when registration never took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    @Subscribe
    fun onCommentReceivedEvent(event: PeldavikCommentReceivedEvent?) {
        // Any received comment reloads the first page so the list reflects the new message.
        presenter.onLoadPersonalChatRooms(mutableMapOf(), false)
    }

    @Subscribe
    fun onDeleteUser(event: DeleteRoomDirect) {
        // A deleted direct room also triggers an unfiltered reload.
        presenter.onLoadPersonalChatRooms(mutableMapOf(), false)
    }
}
