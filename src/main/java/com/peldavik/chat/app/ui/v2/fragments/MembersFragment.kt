/*
 * Shows the members of one chat room in a searchable, paged list and keeps that list current.
 * Loads go through onLoadParticipant to the presenter, whose results arrive in
 * onSuccessGetRoomParticipants and are merged into membersList, the same list the adapter holds
 * and renders. After onViewCreated registers the fragment, EventBus events for joins, leaves,
 * removals and online status change that list in place. Online presence is subscribed for the
 * listed user ids and dropped when the list is reset or the fragment is destroyed. Tapping another
 * member checks friend status first, then shows either a blocked notice or a profile sheet.
 */
package com.peldavik.chat.app.ui.v2.fragments

import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.RoomChatDetailBehaviourEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantLeaveEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantNewEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantRemoveEvent
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.addOrUpdateParticipantAndSortCreator
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.showAlertDialog
import com.peldavik.chat.app.misc.subscribeOnlinePresence
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.ui.activities.InviteFriendsActivity
import com.peldavik.chat.app.ui.adapters.RoomMemberListAdapter
import com.peldavik.chat.app.ui.fragments.UserProfileSheetFragment
import com.peldavik.chat.app.ui.v2.presenters.MembersPresenter
import com.peldavik.chat.app.ui.v2.views.MembersView
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Participant
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent
import app.format.orDefault
import app.format.orZero
import app.emptystate.EmptyStateFragment
import app.emptystate.EmptyStateModel
import app.ui.getFragmentString
import app.ui.getStringRes
import app.ui.showDialogSafely
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui2.show
import app.ui2.textChanges

/**
 * chatRoom comes in through the constructor; when it or its id is null, no participant load is
 * ever started.
 */
class MembersFragment(
    private val chatRoom: ParcelableChatRoom? = null
) : Fragment(R.layout.fragment_members), MembersView.View, RoomMemberListAdapter.OnRoomMemberListAdapterInteractionListener {

    companion object {
        fun newInstance(room: ParcelableChatRoom?) = MembersFragment(room)
    }

    /**
     * Created in setupAdapter and null until then, so event handlers use safe calls and skip
     * notifying if they run earlier.
     */
    private var membersAdapter: RoomMemberListAdapter? = null
    private val presenter: MembersView.Presenter by lazy {
        MembersPresenter(this)
    }
    /**
     * Shared by reference with the adapter, so it is changed in place (clear, add, remove) rather
     * than reassigned; a new list would leave the adapter showing the old one.
     */
    private var membersList: MutableList<Participant> = arrayListOf()
    /**
     * One sheet instance is reused for every tapped member; the isAdded check before showing it
     * keeps it from being shown twice.
     */
    private val userProfileSheetFragment: UserProfileSheetFragment by lazy {
        UserProfileSheetFragment.newInstance()
    }
    /**
     * Built lazily because requireContext only works once the fragment is attached.
     */
    private val dataEmptyState: EmptyStateModel by lazy {
        EmptyStateModel(
            R.drawable.ic_illustration_telescope,
            requireContext().getStringRes(R.string.message_search_not_found),
            requireContext().getStringRes(R.string.info_try_different_keyword)
        )
    }
    private val emptyFragment: EmptyStateFragment by lazy {
        EmptyStateFragment.newInstance()
    }
    /**
     * Latest debounced search text, reused by paging and by setResultSearch; empty means no
     * filter.
     */
    private var query = ""

    override fun onAcceptJoinRequest(participant: Participant) {
    }

    override fun onClickItemParticipant(participant: Participant) {
        // Tapping your own entry does nothing; only other members start the friend-status check.
        if (participant.peldavikUserId != UserData.getInstance().peldavikUserId) {
            presenter.onCheckFriendStatus(participant.userName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregisterGracefully(this)
        // Unsubscribes presence for every id still listed, pairing with the subscribe made after
        // each load.
        membersList.map { it.peldavikUserId }.subscribeOnlinePresence(false)
    }

    override fun onError(error: Error) {
    }

    override fun onIgnoreJoinRequest(participant: Participant) {
    }

    /**
     * isNew marks a fresh first-page load: the ViewFlipper goes back to child 0 before the
     * request, and the success callback later switches it to 1 (list) or 2 (empty).
     */
    private fun onLoadParticipant(query: String, isNew: Boolean) {
        chatRoom?.let { room ->
            room.id?.let { roomId ->
                if (isNew) {
                    requireView().findViewById<ViewFlipper>(R.id.vf_room_member)?.displayedChild = 0
                }
                presenter.onLoadRoomParticipant(
                    roomId,
                    query,
                    isNew
                )
            }
        }
    }

    override fun onParticipantAction(participant: Participant) {
    }

    override fun onPrepare() {
        // Loading starts before the adapter exists; results land in membersList, which
        // setupAdapter then hands to the adapter, so they still show.
        if (chatRoom != null) onLoadParticipant("", true)
        setupAdapter()
        setupFragment()
        setupView()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(RoomChatDetailBehaviourEvent())
    }

    @Subscribe
    fun onRoomParticipantLeaveEvent(event: RoomParticipantLeaveEvent) {
        // removeAll drops every entry with the leaving user's id, which is why the whole list is
        // redrawn rather than one row.
        membersList.removeAll {
            it.peldavikUserId == event.participant.peldavikUserId
        }
        membersAdapter?.notifyDataSetChanged()
    }

    @Subscribe
    fun onRoomParticipantNewEvent(event: RoomParticipantNewEvent) {
        // A single new participant goes through the same add-or-update routine as page results,
        // with the current user's id as its second argument.
        membersList.addOrUpdateParticipantAndSortCreator(
            listOf(event.participant),
            presenter.onGetUserData().peldavikUserId.orEmpty()
        )
        membersAdapter?.notifyDataSetChanged()
    }

    @Subscribe
    fun onRoomParticipantRemoveEvent(event: RoomParticipantRemoveEvent) {
        // Only the first entry with the id is removed and only that row is animated out; an
        // unknown id is ignored.
        val position = membersList.indexOfFirst {
            it.peldavikUserId == event.peldavikUserId
        }
        if (position > -1) {
            membersList.removeAt(position)
            membersAdapter?.notifyItemRemoved(position)
        }
    }

    override fun onSelectedParticipant(participant: Participant) {
    }

    override fun onSuccessCheckFriendStatus(friends: Friends) {
        if (friends.isBlocked) {
            requireContext().showAlertDialog(
                title = this.getFragmentString(R.string.label_have_been_blocked_user_title),
                message = this.getFragmentString(R.string.label_have_been_blocked_user_sub_title),
                setPositiveText = this.getFragmentString(R.string.main_ok_dialog_permission),
                showPositive = true,
                showNegative = false
            )
        } else {
            // The context check stops the sheet from being built when this callback arrives after
            // the fragment has detached.
            if (!userProfileSheetFragment.isAdded && context != null) {
                // Online state comes from the locally tracked list, not the friend data; a member
                // missing from the list shows as offline.
                val online = membersList.firstOrNull {
                    it.peldavikUserId == friends.peldavikUserId
                }?.isOnline
                userProfileSheetFragment.setProfileData(
                    friends.peldavikUserId.orEmpty(),
                    friends.username.orEmpty(),
                    friends.fullname,
                    friends.avatar.orEmpty(),
                    isStateOnline = online ?: false
                )
                userProfileSheetFragment.showDialogSafely(
                    childFragmentManager,
                    userProfileSheetFragment.tag.orDefault("UserProfileSheet")
                )
            }
        }
    }

    override fun onSuccessGetRoomParticipants(participants: DataCollection<List<Participant>>, isNewData: Boolean) {
        if (isNewData) {
            // Presence for the old ids is dropped before the list is cleared, so no subscriptions
            // remain for members who may not come back.
            membersList.map { it.peldavikUserId }.subscribeOnlinePresence(false)
            membersList.clear()
            onLoadParticipant(query, false)
        }
        // Every page, first or later, goes through the same merge with the current user's id.
        membersList.addOrUpdateParticipantAndSortCreator(participants.data, presenter.onGetUserData().peldavikUserId.orEmpty())
        requireView().findViewById<ViewFlipper>(R.id.vf_room_member)?.let {
            // Child 1 shows the list and child 2 the empty view; child 0 was set when a fresh load
            // started.
            it.displayedChild = if (membersList.isNotEmpty()) 1
            else 2
        }
        // When the current user is listed twice, drop the entry without an id
        val editParticipant = membersList.filter { it.userName == presenter.onGetUserData().userName }
        // With two or more entries matching the current user's name, only the first entry whose id
        // is 0 is removed.
        if (editParticipant.size > 1) {
            membersList.firstOrNull { it.id == 0L }?.let { membersList.remove(it) }
        }
        // The current user is marked online right away, without waiting for a presence event.
        membersList.firstOrNull { it.peldavikUserId == UserData.getInstance().peldavikUserId }?.apply {
            isOnline = true
        }
        // Subscribes every listed id after each load, including ids that earlier pages already
        // subscribed.
        membersList.map { it.peldavikUserId }.subscribeOnlinePresence()
        membersAdapter?.notifyDataSetChanged()
        setResultSearch(participants.total.orZero())
    }

    override fun onUnBanParticipant(participant: Participant) {
    }

    override fun onUnBlockParticipant(participant: Participant) {
    }

    override fun onUnselectedParticipant(participant: Participant) {
    }

    @Subscribe
    fun onUserOnlinePresence(event: PeldavikUserStatusEvent) {
        // Presence events for users not in the list are ignored; a match redraws only its own row.
        val position = membersList.indexOfFirst {
            it.peldavikUserId == event.user
        }
        if (position > -1) {
            membersList[position].isOnline = event.isOnline
            membersAdapter?.notifyItemChanged(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering before onPrepare lets events that arrive during setup reach the list; the
        // matching unregister is in onDestroy, not onDestroyView.
        EventBus.getDefault().registerGracefully(this)
        onPrepare()
    }

    private fun setResultSearch(total: Int) {
        // The count row shows only while a search term is set and matches exist. For example,
        // query "an" with total 3 shows "3" with the plural label; total 1 uses the singular
        // label; total 0 hides the row and shows the empty state.
        val show = (query.isNotBlank() || query.isNotEmpty()) && total > 0
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_count_result)?.visibility =
            if (show) View.VISIBLE else View.GONE
        val result = if (total > 1) {
            R.string.label_results_search
        } else {
            R.string.label_result_search
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_count_result)?.apply {
            text = total.toString()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_count_result_message)?.apply {
            text = requireContext().getStringRes(result)
        }
        // With no query, a zero total triggers nothing here; the ViewFlipper's empty child covers
        // that case.
        if (total == 0 && (query.isNotBlank() || query.isNotEmpty())) emptyFragment.showState(dataEmptyState)
    }

    private fun setupAdapter() {
        membersAdapter = RoomMemberListAdapter(
            requireContext(),
            membersList,
            listener = this,
            userData = presenter.onGetUserData(),
            enableClickItem = true,
            applyStyleText = 1,
            needOnlineStatus = true
        )
        // The RecyclerView sits inside a NestedScrollView, so reaching the end is detected on the
        // outer view below.
        requireView().findViewById<RecyclerView>(
            R.id.rv_room_member
        ).apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = membersAdapter
        }
        // Load the next page once the list is scrolled to the bottom
        requireView().findViewById<NestedScrollView>(R.id.nsv_members)
            .setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    onLoadParticipant(query, false)
                }
            }
    }

    private fun setupFragment() {
        // The empty-state fragment is added without a container and then replaced into
        // R.id.container in the same transaction.
        childFragmentManager.beginTransaction().apply {
            add(emptyFragment, emptyFragment.tag)
            replace(R.id.container, emptyFragment)
        }.commit()
    }

    private fun setupView() {
        requireView().findViewById<TextInputLayout>(R.id.tl_search).show()
        // Input must settle for 1500 ms before a new search starts from the first page. The
        // collector is tied to the view's lifecycle.
        requireView().findViewById<TextInputEditText>(R.id.et_search).textChanges().debounce(1500L).onEach {
            query = it.toString()
            onLoadParticipant(query, true)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        requireView().findViewById<ConstraintLayout>(R.id.cl_invite_friend).setOnClickListener {
            // Passes the constructor room, which may be null, to the invite screen.
            InviteFriendsActivity.launch(requireContext(), chatRoom, false)
        }
    }

    fun getChatRoom(): ParcelableChatRoom? {
        return chatRoom
    }
}
