/*
 * Shows the "about" part of a user detail screen: the badge of the user behind the passed chat
 * room and the rooms shared with that user. onViewCreated runs onPrepare, which asks the presenter
 * for the profile and the common rooms, then wires clicks, the list and back handling. Presenter
 * results return through onSuccessGetProfile and onSuccessGetRoomsInCommon, which fill the views
 * and the shared roomList behind the adapter. A ViewFlipper switches between child 1 (summary) and
 * child 2 (room list), and isListRoomShow records which one is up.
 */
package com.peldavik.chat.app.ui.v2.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.createUnsafeLazy
import app.error.AppError
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.setProfileImage
import com.peldavik.chat.app.ui.adapters.ChatRoomListAdapter
import com.peldavik.chat.app.ui.components.PeldavikChatScrollListener
import com.peldavik.chat.app.ui.fragments.StatusJoinedSheetFragment
import com.peldavik.chat.app.ui.fragments.UserProfileBadgeSheetFragment
import com.peldavik.chat.app.ui.v2.activities.UserDetailV2Activity
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomDialogFragment
import com.peldavik.chat.app.ui.v2.presenters.AboutPresenter
import com.peldavik.chat.app.ui.v2.views.AboutView
import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonRequest
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.StatusRoomJoinedItem
import java.io.File

class AboutFragment : Fragment(R.layout.fragment_about), AboutView.View,
    ChatRoomListAdapter.OnChatRoomListAdapterInteractionListener, PeldavikChatScrollListener.Listener {
    /**
     * Read from the arguments on every access. It is null when newInstance got null, and then no
     * rooms request is sent and an empty user id is used for the profile.
     */
    val chatRoom: ParcelableChatRoom? get() = arguments?.getParcelable(CHAT_ROOM_DATA)
    /**
     * Set when the rooms row is tapped and cleared by back. While true, new room results do not
     * flip the view back to the summary.
     */
    private var isListRoomShow: Boolean = false
    /**
     * Assigned only in onSuccessGetProfile when a file or badge exists. The badge row does nothing
     * while it is null.
     */
    private var profile: Profile? = null
    private var roomsAdapter: ChatRoomListAdapter? = null
    private val presenter: AboutView.Presenter by lazy { AboutPresenter(view = this) }
    /**
     * A single sheet instance is reused, so the isAdded check keeps a second tap from showing it
     * twice.
     */
    private val userProfileBadgeSheetFragment = UserProfileBadgeSheetFragment.newInstance()
    private val statusJoinedSheetFragment: StatusJoinedSheetFragment by createUnsafeLazy {
        StatusJoinedSheetFragment.newInstance()
    }
    /**
     * Handed to the adapter once in setupAdapter and then changed in place (clear/addAll) rather
     * than replaced, with notifyDataSetChanged after each change.
     */
    private val roomList: MutableList<ChatRoom> = mutableListOf()

    /**
     * Does nothing when the room has no userId.
     */
    private fun onLoadRoomsInCommon() {
        chatRoom?.userId?.let { presenter.onGetRoomsInCommon(GetRoomsInCommonRequest(it)) }
    }

    /**
     * Registered with viewLifecycleOwner, so the callback goes away with the view. Back from the
     * room list (child 2) returns to the summary only when the host activity's currentTab is 0.
     * Any other case finishes the activity.
     */
    private fun setHandleBackPressed() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isListRoomShow) {
                        val currentTab = (activity as UserDetailV2Activity).currentTab
                        if (currentTab == 0) {
                            isListRoomShow = false
                            requireView().findViewById<ViewFlipper>(R.id.vf_user_detail_about).displayedChild =
                                1
                            return
                        }
                    }
                    activity?.finish()
                }
            })
    }

    /**
     * The title falls back to "" for the badge sheet.
     */
    private fun setupAction() {
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_badge_user).setOnClickListener {
            if (!userProfileBadgeSheetFragment.isAdded && profile != null) {
                userProfileBadgeSheetFragment.setProfileData(
                    chatRoom?.title ?: "",
                    profile!!
                )
                userProfileBadgeSheetFragment.show(
                    childFragmentManager, userProfileBadgeSheetFragment.tag
                )
            }
        }

        // Tappable only while roomList has items, because setupConditionRoomInCommon controls
        // isEnabled.
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_room_in_common_user)
            .setOnClickListener {
                isListRoomShow = true
                requireView().findViewById<ViewFlipper>(R.id.vf_user_detail_about).displayedChild =
                    2
            }

        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            // Routes through the dispatcher, so the callback from setHandleBackPressed decides
            // between leaving the list and finishing.
            activity?.onBackPressed()
        }
    }

    /**
     * Runs after the rooms request in onPrepare. If results arrive first, roomsAdapter?. skips the
     * notify, and the items are already in roomList when the adapter is built.
     */
    private fun setupAdapter() {
        val linearLayoutManager = LinearLayoutManager(context)
        roomsAdapter = ChatRoomListAdapter(
            requireContext(),
            this,
            roomList,
            true
        )

        requireView().findViewById<RecyclerView>(R.id.rv_groups_in_common).apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            adapter = roomsAdapter
            addOnScrollListener(
                PeldavikChatScrollListener(
                    linearLayoutManager,
                    this@AboutFragment
                )
            )
        }
    }

    private fun setupConditionRoomInCommon() {
        requireView().findViewById<ImageView>(R.id.iv_room_arrow_right).visibility =
            if (roomList.isNotEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_room_in_common_user).isEnabled =
            roomList.isNotEmpty()
    }

    /**
     * Called by the scroll listener at the list end. It sends the same userId-only request again,
     * and only when the presenter reports a connection.
     */
    override fun onBottomOffListMessage() {
        if (presenter.onConnected()) {
            onLoadRoomsInCommon()
        }
    }

    /**
     * The presenter is released in onDestroy, not in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onError(error: Error) {
    }

    override fun onMiddleOffListMessage() {
    }

    /**
     * The requests go out before the views are wired. Each step uses requireView, so this must run
     * after the view exists.
     */
    override fun onPrepare() {
        presenter.onGetProfile(chatRoom?.userId ?: "")
        onLoadRoomsInCommon()
        setupAction()
        setupAdapter()
        setHandleBackPressed()
    }

    override fun onScrollListener(positionItem: Int) {
    }

    /**
     * Opens the gate dialog for the tapped room in the child fragment manager. Its onDismiss
     * closes the dialog only while it is attached. A suspended or banned status first dismisses it
     * and then shows the status through the dialog.
     */
    override fun onSelectedChatRoom(chatRoom: ChatRoom) {
        val dialog = GateEnterRoomDialogFragment()
        if (dialog.isVisible || dialog.isAdded) {
            dialog.dismiss()
        }
        dialog.setData(chatRoom,
            listener = object : GateEnterRoomDialogFragment.OnGateEnterRoomListener {
                override fun onDismiss() {
                    if (dialog.isAdded) {
                        if (dialog.isVisible || dialog.isAdded) {
                            dialog.dismiss()
                        }
                    }
                }

                override fun onError(error: AppError) {

                }

                override fun onItemChange(item: ChatRoom, position: Int) {
                }

                override fun showSuspendedOrBanned(status: StatusRoomJoinedItem, room: ChatRoom?) {
                    onDismiss()
                    dialog.showSuspendedOrBanned(childFragmentManager, status, room)
                }
            })
        dialog.show(childFragmentManager, dialog.tag)
    }

    /**
     * Example: file null, badge "X" → the image loads iconBadged, the name is "X", and the image
     * and row are enabled. File set, badge null → the image comes from the file, the name is "-",
     * the image is hidden and the row is disabled. Both null → nothing changes and profile stays
     * null.
     */
    override fun onSuccessGetProfile(file: File?, profile: Profile) {
        if (file != null || profile.badge != null) {
            if (file != null) {
                requireView().findViewById<ShapeableImageView>(R.id.civ_user_badge)
                    .setProfileImage(file)
            } else {
                requireView().findViewById<ShapeableImageView>(R.id.civ_user_badge)
                    .loadImage(profile.iconBadged)
            }
            requireView().findViewById<TextView>(R.id.tv_badge_name).text =
                profile.badge ?: "-"
            this.profile = profile
            requireView().findViewById<ShapeableImageView>(R.id.civ_user_badge).visibility =
                if (profile.badge != null) View.VISIBLE else View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_badge_user).isEnabled =
                profile.badge != null
        }
    }

    /**
     * isRefresh false replaces the list and true appends to it. For example, 10 rooms followed by
     * a refresh with 10 more gives 20. Both labels show totalRoom, not roomList.size.
     */
    override fun onSuccessGetRoomsInCommon(
        totalRoom: Long,
        rooms: List<ChatRoom>,
        isRefresh: Boolean,
    ) {
        if (!isRefresh) {
            roomList.clear()
        }

        // Keeps the room list on screen if the user is browsing it while more results arrive.
        if (!isListRoomShow) {
            requireView().findViewById<ViewFlipper>(R.id.vf_user_detail_about)?.displayedChild =
                1
        }
        requireView().findViewById<TextView>(R.id.tv_groups_in_common)
            .text = resources.getString(R.string.label_groups_in_common, totalRoom.toString())
        requireView().findViewById<TextView>(R.id.tv_groups_in_common_list).text =
            resources.getString(R.string.label_groups_in_common, totalRoom.toString())
        roomList.addAll(rooms)
        setupConditionRoomInCommon()
        roomsAdapter?.notifyDataSetChanged()
    }

    override fun onTopOffListMessage() {
    }

    /**
     * Views exist from here on, which onPrepare's requireView calls need.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
    }

    override fun setTopIndex(topIndex: Int) {
    }

    companion object {
        /**
         * Bundle key holding the Parcelable room for chatRoom.
         */
        private const val CHAT_ROOM_DATA = "com.peldavik.chat.arg_chat_room_data"

        /**
         * The room may be null, and chatRoom then reads back null.
         */
        fun newInstance(chatRoom: ParcelableChatRoom?) = AboutFragment().apply {
            arguments = Bundle().apply { putParcelable(CHAT_ROOM_DATA, chatRoom) }
        }
    }
}
