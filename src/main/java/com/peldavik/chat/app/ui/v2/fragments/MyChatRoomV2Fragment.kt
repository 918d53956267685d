/*
 * Hosts a two-page pager of room chats and personal chats under one search field and an app bar.
 * It reads the room and the starting tab from the arguments before the pager is built. Each
 * keystroke in the field is posted on EventBus as a SearchEvent tagged with the current tab index,
 * and the child lists filter themselves from it. An offset listener tracks whether the app bar is
 * expanded, so a SearchBehaviourEvent can expand it again. Pausing, switching tabs or a
 * ClearSearchEvent empties the field.
 */
package com.peldavik.chat.app.ui.v2.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.ClearSearchEvent
import com.peldavik.chat.app.infrastructures.events.SearchBehaviourEvent
import com.peldavik.chat.app.infrastructures.events.SearchEvent
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.toDomain
import com.peldavik.chat.app.ui.components.SimpleTextWatcher
import com.peldavik.chat.domain.ChatRoom
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class MyChatRoomV2Fragment : Fragment(R.layout.fragment_my_chat_rooms_v2), AppBarLayout.OnOffsetChangedListener {


    /**
     * Set only when the argument parcel has a non-empty id, and handed to the page at position 0,
     * so it must be assigned before onPrepare builds the adapter.
     */
    private var chatRoom: ChatRoom? = null
    private var selectedTab: TabLayout.Tab? = null
    /**
     * The tab index stamped on every SearchEvent; the tab listener can make it null, and readers
     * then fall back to 0.
     */
    private var currentTab: Int? = 0
    private var stateTabChatRoom: Int = 1
    private var appBarIsExpanded: Boolean = true

    /**
     * The order of this array fixes the page positions: index 0 is room chat and index 1 is
     * personal chat, matching createFragment, and its size is the adapter's item count.
     */
    private val tabName by lazy {
        val roomChat = resources.getString(R.string.room_chat)
        val personalChat = resources.getString(R.string.personal_chat)
        arrayOf(roomChat, personalChat)
    }

    /**
     * Defaults to true, so the pager opens on position 0; a false argument opens it on position 1.
     */
    private var gotoTabChatRoom = true

    companion object {
        fun newInstance() = MyChatRoomV2Fragment()
    }

    /**
     * Setting the text fires the watcher added in onPrepare, which posts a SearchEvent with an
     * empty query so the current list drops its filter.
     */
    private fun clearSearchState() {
        view!!.findViewById<TextInputEditText>(R.id.et_search)?.setText("")
        view!!.findViewById<TextInputEditText>(R.id.et_search)?.clearFocus()
    }

    private fun onPrepare() {
        currentTab = if (gotoTabChatRoom) 0 else 1
        // The adapter is attached first so that the position passed to setCurrentItem exists in
        // the pager.
        view!!.findViewById<ViewPager2>(R.id.vp_chat_room).adapter = TabAdapter(childFragmentManager, lifecycle)
        view!!.findViewById<ViewPager2>(R.id.vp_chat_room).setCurrentItem(currentTab ?: 0)
        // Binds each tab to the page at the same position and labels it from tabName.
        TabLayoutMediator(view!!.findViewById<TabLayout>(R.id.tl_chat_room), view!!.findViewById<ViewPager2>(R.id.vp_chat_room)) { tab, position ->
            tab.text = tabName[position]
        }.attach()
        // Moves the tab indicator to the start page, since the mediator is attached after the
        // pager's position was set.
        view!!.findViewById<TabLayout>(R.id.tl_chat_room).setScrollPosition(currentTab ?: 0, 0f, true, true)

        // Switching tabs records the new index and empties the field, so a query typed on one tab
        // is not carried to the other.
        view!!.findViewById<TabLayout>(R.id.tl_chat_room).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedTab = tab
                currentTab = tab?.position
                view!!.findViewById<TextInputEditText>(R.id.et_search).setText("")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        view!!.findViewById<TextInputEditText>(R.id.et_search).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing "ab" on the personal tab posts position 1 with "a", then with "ab";
                // PersonalChatV2Fragment filters only for position 1 and a non-blank query.
                EventBus.getDefault().post(SearchEvent(currentTab ?: 0, s.toString()))
            }
        })
        view!!.findViewById<AppBarLayout>(R.id.appbar_layout).addOnOffsetChangedListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        super.onPause()
        clearSearchState()
    }

    override fun onResume() {
        super.onResume()
        activity?.invalidateOptionsMenu()
    }

    /**
     * Unregistered before the view goes, because both subscribers dereference view!!.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    @Subscribe
    fun onSearchBehaviourEvent(event: SearchBehaviourEvent) {
        // Expands the app bar with animation only when onOffsetChanged has seen it leave its
        // expanded state.
        if (!appBarIsExpanded) {
            view!!.findViewById<AppBarLayout>(R.id.appbar_layout)?.setExpanded(true, true)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A failure while reading the arguments is logged and the defaults are kept; onPrepare
        // still runs.
        try {
            arguments?.getParcelable<ParcelableChatRoom>("id.co.obrolia.pn_chatroom_parcel")?.let {
                if (!it.id.isNullOrEmpty()) chatRoom = it.toDomain()
            }
            arguments?.let { gotoTabChatRoom = it.getBoolean("id.co.obrolia.tab_chat_room", true) }
        } catch (e: Throwable) {
            Timber.e(e)
        }
        onPrepare()
        // Registration comes after onPrepare, so events are handled only once the pager and field
        // exist.
        EventBus.getDefault().registerGracefully(this)
    }

    @Subscribe
    fun onClearSearchEvent(evet: ClearSearchEvent) {
        clearSearchState()
    }

    // An offset of 0 means the app bar is fully expanded.
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarIsExpanded = verticalOffset == 0
    }

    /**
     * Being inner, the adapter reads chatRoom when page 0 is created; positions beyond 1 throw,
     * but the count from tabName keeps them out of range.
     */
    inner class TabAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    ChatRoomsV2Fragment.newInstance(position, chatRoom)
                }
                1 -> PersonalChatV2Fragment.newInstance(position)
                else -> throw Exception("Not implemented")
            }
        }

        override fun getItemCount(): Int = tabName.size
    }
}
