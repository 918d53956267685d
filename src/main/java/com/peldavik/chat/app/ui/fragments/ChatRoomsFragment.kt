package com.peldavik.chat.app.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldavik.chat.app.infrastructures.events.RoomUpdateEvent
import com.peldavik.chat.app.misc.TypeJoined
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.adapters.ChatRoomListAdapter
import com.peldavik.chat.app.ui.presenters.ChatRoomsPresenter
import com.peldavik.chat.app.ui.v2.activities.FindRoomsV2Activity
import com.peldavik.chat.app.ui.views.ChatRoomsView
import com.peldavik.chat.databinding.FragmentChatRoomsBinding
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.StatusRoomJoined
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The rooms tab of MyChatRoomsActivity, made by newInstance with its tab position: it lists the
 * user's rooms through ChatRoomsPresenter (again whenever the chat service has updated them); a
 * tapped room opens in ChatRoomActivity, and the button below opens the find-rooms screen.
 * The presenter reports only the room list here, so the other ChatRoomsView callbacks have
 * nothing to show.
 */
class ChatRoomsFragment : Fragment(), ChatRoomsView.View,
    ChatRoomListAdapter.OnChatRoomListAdapterInteractionListener {

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(sectionNumber: Int): ChatRoomsFragment {
            return ChatRoomsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    private var binding: FragmentChatRoomsBinding? = null
    private val presenter by lazy { ChatRoomsPresenter(this) }
    private val rooms = mutableListOf<ChatRoom>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentChatRoomsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
    }

    override fun onPrepare() {
        val views = binding ?: return
        views.rvChatList.layoutManager = LinearLayoutManager(requireContext())
        views.rvChatList.adapter = ChatRoomListAdapter(requireContext(), this, rooms)
        views.llChatRoomButton.setOnClickListener { FindRoomsV2Activity.launch(requireContext()) }
        EventBus.getDefault().registerGracefully(this)
        presenter.onLoadChatRooms()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregisterGracefully(this)
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /** The chat service stored the rooms it fetched: the list is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomUpdate(event: RoomUpdateEvent) {
        presenter.onLoadChatRooms()
    }

    override fun onSelectedChatRoom(chat: ChatRoom) {
        ChatRoomActivity.launch(requireContext(), chat.toParcelable())
    }

    override fun onSuccessLoadChatRooms(rooms: List<ChatRoom>, isLoadMore: Boolean) {
        if (!isLoadMore) this.rooms.clear()
        this.rooms.addAll(rooms)
        val views = binding ?: return
        views.rvChatList.adapter?.notifyDataSetChanged()
        views.chatListBottomText.isVisible = this.rooms.isEmpty()
        views.vfRoom.displayedChild = 1
    }

    override fun onError(error: Error) {
        appToast(Utils.stringifyErrorMessage(error))
    }

    override fun onSuccessLoadTopGames(games: List<Game>, isLoadMore: Boolean) {}
    override fun onSuccessLoadRecommendedRooms(rooms: List<ChatRoom>, isLoadMore: Boolean) {}
    override fun onSuccessSearchChatRoom(rooms: List<ChatRoom>) {}
    override fun onSuccessGetChatRoom(room: ChatRoom) {}
    override fun onSuccessGetRoomDetail(room: ChatRoom) {}
    override fun onAlreadyJoinRoom() {}
    override fun onErrorNotFound() {}
    override fun onSuccessJoinViaLink(room: ChatRoom) {}
    override fun onSuccessCheckAuth(baseUrl: String, token: String, path: Uri) {}
    override fun onErrorCheckAuth(baseUrl: String, token: String, path: Uri) {}
    override fun onSuccessCheckStatusJoinedRoom(status: StatusRoomJoined, room: ChatRoom) {}
    override fun onIncomingMessage(roomId: Long?) {}
    override fun onReadingMessgage(roomId: Long?) {}
    override fun onRoomIsPrivate(room: ChatRoom) {}
    override fun onRoomDeleted(roomId: Long) {}
    override fun onSuccessCheckStatusJoinedRoomByUniqueId(
        typeJoined: TypeJoined,
        status: StatusRoomJoined,
        room: ChatRoom,
        peldavikChatRoomId: String,
        uniqueId: String
    ) {}
    override fun onRoomInfoUpdated(it: ChatRoom) {}
}
