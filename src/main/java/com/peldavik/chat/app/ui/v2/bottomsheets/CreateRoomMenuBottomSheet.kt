/*
 * Shows a menu sheet with four entries. Create room, find rooms and join by link each start their
 * screen and then dismiss the sheet. Direct chat instead opens a friend search screen on top,
 * built once per sheet with this sheet as its listener. The pick comes back through
 * setSearchSelection, which closes the search screen, opens a chat with the chosen friend and only
 * then dismisses the menu.
 */
package com.peldavik.chat.app.ui.v2.bottomsheets

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.activities.CreateRoomActivity
import com.peldavik.chat.app.ui.fragments.SearchScreenFragment
import com.peldavik.chat.app.ui.v2.activities.FindRoomsV2Activity
import com.peldavik.chat.app.ui.v2.activities.JoinRoomByLinkActivity
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.Friend
import com.peldavik.commons.ui.base.BaseBottomSheetFragment2

class CreateRoomMenuBottomSheet : BaseBottomSheetFragment2(R.layout.sheet_create_room_menu_v2),
    SearchScreenFragment.OnSearchScreenFragmentInteractionListener {

    /**
     * Created along with the property, so each tap on direct chat shows this same search instance
     * and its callbacks reach this sheet.
     */
    private val searchFriendFragment: SearchScreenFragment =
        SearchScreenFragment.newInstance(SearchScreenFragment.TypeName.Friend, this)

    override fun onPrepareView(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_create_room)
            .setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        CreateRoomActivity::class.java
                    )
                )
                dismiss()
            }
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_find_room)
            .setOnClickListener {
                FindRoomsV2Activity.launch(requireContext())
                dismiss()
            }
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_join_room)
            .setOnClickListener {
                JoinRoomByLinkActivity.launch(requireContext())
                dismiss()
            }
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_direct_chat)
            .setOnClickListener {
                searchFriendFragment.show(parentFragmentManager, SearchScreenFragment.TAG)
            }
    }

    override fun setSearchSelection(type: String, selected: Any) {
        // Selections are acted on only while the search screen is attached. The search was opened
        // for friends, so selected must be a Friend; otherwise the cast throws.
        if (searchFriendFragment.isAdded) {
            searchFriendFragment.dismiss()
            val friend = selected as Friend
            // Only email, name and avatar carry over from the friend into the direct message
            // passed to the chat screen.
            DirectMessage(
                email = friend.email,
                name = friend.name,
                avatar = friend.avatar
            ).toParcelable().let {
                ChatRoomActivity.launch(requireContext(), it, isFromNotification = false)
                dismiss()
            }
        }
    }

    /**
     * The other listener callbacks do nothing here, and isJoinHandler answers false.
     */
    override fun onSearchScreenDismissed() {}

    override fun onClickJoinRoom(chatRoom: ChatRoom) {}

    override fun isJoinHandler(): Boolean {
        return false
    }

    override fun onSelectFilter(type: SearchScreenFragment.TypeName) {

    }

    companion object {
        @JvmStatic
        fun newInstance(): CreateRoomMenuBottomSheet = CreateRoomMenuBottomSheet()
    }
}
