/*
 * Lists the user's chat rooms in a paged list and opens a room's entry dialog, either from a tap
 * on a row or for a room passed in at creation. onViewCreated calls onPrepare, which sets the
 * status sheet listener, opens any passed-in room, builds the adapter and asks the presenter for
 * rooms with a refresh. The presenter answers through onSuccessGetChatRooms, which picks the
 * flipper page from the result and isSearching, then submits the list. While the fragment is
 * resumed it is registered on EventBus, so search queries and new-message events make it query the
 * presenter again.
 */
package com.peldavik.chat.app.ui.v2.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.AppError
import app.format.orDefault
import app.ui.dismissDialogSafely
import app.ui.getStringRes
import app.ui.showDialogSafely
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.NewMessageRoomEvent
import com.peldavik.chat.app.infrastructures.events.SearchBehaviourEvent
import com.peldavik.chat.app.infrastructures.events.SearchEvent
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.toDomain
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.fragments.StatusJoinedSheetFragment
import com.peldavik.chat.app.ui.v2.adapters.MyChatRoomsV2Adapter
import com.peldavik.chat.app.ui.v2.bottomsheets.SettingRoomMenuBottomSheet
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomDialogFragment
import com.peldavik.chat.app.ui.v2.presenters.ChatRoomsV2Presenter
import com.peldavik.chat.app.ui.v2.views.ChatRoomsV2
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.StatusRoomJoinedItem
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChatRoomsV2Fragment : Fragment(R.layout.fragment_chat_rooms_v2), ChatRoomsV2.View,
    StatusJoinedSheetFragment.OnGateChatRoomListener {

    /**
     * Null until initAdapter runs inside onPrepare; onSuccessGetChatRooms uses a safe call, so a
     * result that arrives earlier updates only the flipper.
     */
    private var chatRoomAdapter: MyChatRoomsV2Adapter? = null
    private val presenter: ChatRoomsV2.Presenter by lazy { ChatRoomsV2Presenter(this) }
    private var isPushNotification = false
    private val statusJoinedSheetFragment: StatusJoinedSheetFragment by lazy { StatusJoinedSheetFragment.newInstance() }
    /**
     * Set by onSearchEvent and read by onSuccessGetChatRooms to tell an empty search result apart
     * from having no rooms at all.
     */
    private var isSearching: Boolean = false
    private val settingRoomMenuBottomSheet: SettingRoomMenuBottomSheet by lazy { SettingRoomMenuBottomSheet.newInstance() }

    companion object {

        private const val CHAT_ROOM_DATA = "com.peldavik.chat.arg_chat_room_data"

        @JvmStatic
        fun newInstance(position: Int, room: ChatRoom?) = ChatRoomsV2Fragment().apply {
            arguments = Bundle().apply {
                putParcelable(CHAT_ROOM_DATA, room?.toParcelable())
            }
        }
    }

    /**
     * The language comes from the "locale" key of the user preferences and falls back to "en" when
     * the context or the key is missing.
     */
    private fun initAdapter() {
        val sharedPreferences =
            context?.getSharedPreferences("Peldavik-UserPrefs", Context.MODE_PRIVATE)
        val language =
            sharedPreferences?.getString("locale", "en") ?: "en"

        val gson = presenter.onGetGson()
        this.chatRoomAdapter =
            MyChatRoomsV2Adapter(
                ::onItemChatRoomClick,
                ::onItemRoomLongClick,
                language,
                gson
            )
        // requireView only works once the view exists, which holds because onPrepare is called
        // from onViewCreated.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        val rvAdapter = requireView().findViewById<RecyclerView>(R.id.rv_chat_room)
        rvAdapter.apply {
            adapter = chatRoomAdapter
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
        }

    }

    private fun initIntent() {
        val parcelableChatRoom =
            requireArguments().getParcelable<ParcelableChatRoom>(CHAT_ROOM_DATA)
        parcelableChatRoom?.apply {
            this.toDomain()?.let {
                isPushNotification = true
                show(it, false)
            }
        }
    }

    private fun onItemChatRoomClick(room: ChatRoom) {
        isPushNotification = true
        show(room, true)
    }

    /**
     * isSwitch becomes isFromChatList: true for a tapped row, false for the room from the
     * arguments. Only dismissal and the suspended or banned status are handled; errors and item
     * changes do nothing.
     */
    private fun show(it: ChatRoom, isSwitch: Boolean) {
        val fragment = GateEnterRoomDialogFragment()
        fragment.setData(
            it,
            isGotoChatMenu = true,
            isFromChatList = isSwitch,
            listener = object : GateEnterRoomDialogFragment.OnGateEnterRoomListener {
                override fun onDismiss() {
                    fragment.dismissDialogSafely()
                }

                override fun onError(error: AppError) {
                }

                override fun onItemChange(item: ChatRoom, position: Int) {
                }

                // The dialog is dismissed first, and the status is then shown through this
                // fragment's child fragment manager.
                override fun showSuspendedOrBanned(status: StatusRoomJoinedItem, room: ChatRoom?) {
                    onDismiss()
                    fragment.showSuspendedOrBanned(childFragmentManager, status, room)
                }

            }
        )
        // The dialog has not been added yet, so its tag is still null and orDefault supplies
        // "Chat" as the tag.
        fragment.showDialogSafely(
            childFragmentManager,
            fragment.tag.orDefault("Chat")
        )
    }

    override fun onError(error: Error) {
        appToast(Utils.stringifyErrorMessage(error))
    }

    /**
     * Resets the flipper to page 0, the empty state, until the first result arrives; unlike
     * onResume, this request asks for a refresh.
     */
    override fun onPrepare() {
        initFragment()
        initIntent()
        initAdapter()
        val tvLabelEmpty =
            requireView().findViewById<AppCompatTextView>(R.id.tv_subtitle_empty_conversation)
        tvLabelEmpty.text = requireContext().getStringRes(R.string.info_find_room_chat)
        val vfChatRoom = requireView().findViewById<ViewFlipper>(R.id.vf_chat_room)
        vfChatRoom?.apply {
            displayedChild = 0
        }

        getMyRooms(true)
    }

    /**
     * On first display rooms are requested twice: with a refresh from onViewCreated, then without
     * one here. Registering here and unregistering in onPause keeps event handling to the resumed
     * state.
     */
    override fun onResume() {
        super.onResume()
        getMyRooms(false)
        statusJoinedSheetFragment.setListener(this)
        EventBus.getDefault().registerGracefully(this)
        EventBus.getDefault().post(SearchBehaviourEvent(false))

    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    @Subscribe
    fun onSearchEvent(searchEvent: SearchEvent) {
        // Only a position 0 query with non-blank text counts as a search. For example, the query "
        // " or any query at position 1 clears the search and reloads the full list.
        if (searchEvent.position == 0 && searchEvent.query.isNotBlank()) {
            isSearching = true
            presenter.onFindMyRooms(searchEvent.query)
        } else {
            isSearching = false
            getMyRooms(false)
        }
    }

    override fun onSuccessGetChatRooms(items: PagedList<ChatRoom>) {
        // view is null if the result arrives after the view is destroyed, so the flipper lookup
        // and the adapter both use safe calls.
        val vfChatRoom = view?.findViewById<ViewFlipper>(R.id.vf_chat_room)
        vfChatRoom?.apply {
            // 0: no rooms, 1: room list, 2: no search results
            displayedChild =
                if (isSearching.not() && items.isEmpty()) 0 else if (isSearching && items.isEmpty()) 2 else 1
        }
        chatRoomAdapter?.submitList(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet listener is set here, again in initFragment, and again on each resume.
        statusJoinedSheetFragment.setListener(this)
        onPrepare()
    }

    private fun getMyRooms(isNeedRefresh: Boolean) {
        presenter.onGetMyChatRooms(isNeedRefresh)
    }

    override fun onSuccessPinnedRoom(isPinned: Boolean) {}

    private fun initFragment() {
        statusJoinedSheetFragment.setListener(this)
    }

    private fun onItemRoomLongClick(chatRoom: ChatRoom) {}

    /**
     * Called back by the status sheet; it is dismissed only while visible, so a hidden sheet is
     * left alone.
     */
    override fun onDismiss() {
        if (statusJoinedSheetFragment.isVisible) {
            statusJoinedSheetFragment.dismiss()
        }
    }

    override fun onError(error: AppError) {}

    override fun onItemChange(item: ChatRoom, position: Int) {}

    /**
     * Each new-message event reloads the rooms without a refresh through runOnUIThread, and only
     * while the fragment is resumed.
     */
    @Subscribe
    fun onUpdateRooms(newMessageRoomEvent: NewMessageRoomEvent) {
        PeldavikAndroidUtil.runOnUIThread({
            getMyRooms(false)
        }, 50)
    }
}
