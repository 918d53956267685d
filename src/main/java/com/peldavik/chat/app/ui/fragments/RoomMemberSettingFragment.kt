/*
 * Runs a room's member moderation screen. It keeps local lists of active members, join requests,
 * suspended and banned participants, shows one list at a time in a RecyclerView chosen by the
 * checked chip, and lets the user edit the room's member limit. The presenter does the fetching
 * and the server actions, and its success callbacks change the local lists, redraw the adapter,
 * show a toast and call getStateTabMember to request member data again. Moderation events from the
 * bus are replayed through the same success callbacks, so a change made elsewhere moves users
 * between lists the same way. The action sheet and the member-limit watcher are wired only after
 * onSuccessGetRoom delivers the room, and onDestroy unregisters from the bus and drops the
 * presence subscriptions.
 */
package com.peldavik.chat.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.orZero
import app.ui.getColorValue
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.RoomInfoUpdatedEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantLeaveEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantNewEvent
import com.peldavik.chat.app.infrastructures.events.RoomParticipantRemoveEvent
import com.peldavik.chat.app.infrastructures.events.RoomSettingModerationEvent
import com.peldavik.chat.app.misc.DateUtil
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.addOrUpdateParticipant
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.createCustomSnackBar
import com.peldavik.chat.app.misc.filter
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.showAlertDialog
import com.peldavik.chat.app.misc.sortParticipantFromCreator
import com.peldavik.chat.app.misc.subscribeOnlinePresence
import com.peldavik.chat.app.misc.toDomain
import com.peldavik.chat.app.misc.toggleBackgoundTintListColor
import com.peldavik.chat.app.misc.toggleSetTextColor
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.adapters.RoomMemberListAdapter
import com.peldavik.chat.app.ui.components.SimpleTextWatcher
import com.peldavik.chat.app.ui.presenters.RoomMemberSettingPresenter
import com.peldavik.chat.app.ui.views.RoomMemberSettingView
import com.peldavik.chat.data.misc.Utils
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Participant
import com.peldavik.commons.ui.base.BaseFragment2
import kotlinx.android.synthetic.main.fragment_room_member.*
import kotlinx.android.synthetic.main.sheet_member_action.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Date
import java.util.Timer

/**
 * Member settings screen with four tabs (active, join requests, suspended, banned) plus a
 * member-limit editor. Every list is matched by peldavikUserId, never by object identity.
 */
class RoomMemberSettingFragment : BaseFragment2(R.layout.fragment_room_member),
    RoomMemberSettingView.View,
    RoomMemberListAdapter.OnRoomMemberListAdapterInteractionListener {

    // Set by newInstance; a fragment that the system recreates takes it from its host.
    private lateinit var listener: OnRoomMemberFragmentInteractionListener

    /**
     * Used when the system recreates the fragment. The cast throws if neither the parent fragment
     * nor the activity implements OnRoomMemberFragmentInteractionListener, so any host must
     * implement it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::listener.isInitialized) listener = (parentFragment ?: activity) as OnRoomMemberFragmentInteractionListener
    }

    /**
     * Built at field initialisation with this fragment as its view. Every load and moderation
     * request goes through it, and it reports back through the RoomMemberSettingView.View
     * callbacks below.
     */
    private var presenter: RoomMemberSettingPresenter = RoomMemberSettingPresenter(this)

    /**
     * Created in onViewCreated before onPrepare runs. Its content view and row click handlers are
     * only set in onSuccessGetRoom, so onParticipantAction depends on that having run.
     */
    private lateinit var memberActionSheet: BottomSheetDialog
    /**
     * Stays null until onPrepare builds it, which is why every later use goes through ?.
     */
    private var memberAdapter: RoomMemberListAdapter? = null
    /**
     * Set by onSuccessGetRoom and replaced by RoomInfoUpdatedEvent. The update button writes the
     * edited limit into it and then sends it with !!.
     */
    private var currentRoom: ChatRoom? = null

    /**
     * Each tab list holds at most one entry per peldavikUserId. The handlers below look entries up
     * by that id and move them between lists rather than copying them.
     */
    private var suspendedMemberList = mutableListOf<Participant>()
    private var activeMemberList = mutableListOf<Participant>()
    private var bannedMemberList = mutableListOf<Participant>()
    private var requestList = mutableListOf<Participant>()
    /**
     * Holds every participant fetched or accepted, whatever their status. showActionRoomSetting
     * uses it to turn an event's user id back into a Participant.
     */
    private var participantList = mutableListOf<Participant>()

    private lateinit var chatRoomParcel: ParcelableChatRoom
    /**
     * Set when a member's action menu opens. The confirm handlers pass it to the presenter with
     * !!, so it must be set before any sheet row is tapped.
     */
    private var selectedParticipant: Participant? = null
    /**
     * onDestroy cancels this if it is set.
     */
    private var updateTimer: CountDownTimer? = null

    /**
     * The host gets told whether the member-limit edit differs from the saved value, so it can
     * treat the change as unsaved.
     */
    interface OnRoomMemberFragmentInteractionListener {
        fun isNeedSaveChangesMember(needToSave: Boolean)
    }

    private var isOnTabActive = true
    /**
     * Tracks the checked chip. The scroll pager uses it to choose which list to page, and the
     * empty-state helpers use it so they only show an empty message for the tab on screen.
     */
    private var onTabActiveId = R.id.chip_active_member
    /**
     * Lowest value the member-limit editor accepts. onSuccessGetRoom raises it to the room's
     * current member count when that count is 2 or more.
     */
    private var minimMemberLimit: Int = 2
    override fun onPrepareView(view: View, savedInstanceState: Bundle?) {
        // Requires a "chatRoomData" parcelable argument, and !! throws if it is absent.
        chatRoomParcel = arguments?.getParcelable("chatRoomData")!!
        val isFindOrDiscoveryRoom = arguments?.getBoolean("com.peldavik.chat.from_find_or_discovery_room", false) ?: false
        // Gives the access manager the room and the discovery flag. isAdmin later reads from this.
        presenter.roomAccessManager.setData(chatRoomParcel.toDomain(), isFindOrDiscoveryRoom)
    }

    /**
     * Fixed chip ids that setStateChipCheck walks to recolour every chip on each selection.
     */
    private val listChipStatus = listOf(
        R.id.chip_active_member,
        R.id.chip_request_member,
        R.id.chip_suspended_member,
        R.id.chip_banned_member
    )

    override fun onPrepare() {
        rv_setting_member_list.layoutManager = LinearLayoutManager(context)
        rv_setting_member_list.setHasFixedSize(true)
        rv_setting_member_list.adapter = memberAdapter

        // The adapter starts on activeMemberList. Switching chips hands it another list through
        // updateMemberList instead of building a new adapter.
        memberAdapter = RoomMemberListAdapter(
            context = requireContext(),
            memberList = activeMemberList,
            userData = presenter.userData,
            listener = this,
            enableClickItem = true, enableOptionMenuMember = true
        )
        rv_setting_member_list.adapter = memberAdapter

        // Every list is requested at start-up so the other tabs already hold data before they are
        // selected. getStateTabMember makes a second member request with false as its flag.
        presenter.onGetRoomMembers(chatRoomParcel.id, true)
        getStateTabMember()

        presenter.onGetParticipantsRequestJoin(chatRoomParcel.id)
        presenter.onGetParticipantsBanned(chatRoomParcel.id)
        presenter.onGetParticipantsSuspended(chatRoomParcel.id)

        isOnTabActive = chip_group_member_status.checkedChipId == R.id.chip_active_member
        // Child 2 of the flipper is the offline state. Tapping ll_offline_connection retries
        // through loadMember, which only reloads when the presenter reports a connection.
        if (!presenter.isConnected(context as Context)) {
            vf_setting_member_list.displayedChild = 2
        }
        ll_offline_connection.setOnClickListener {
            loadMember()
        }

        // Each chip change recolours the chips, records the tab, asks for that tab's list again
        // and swaps the adapter onto the local list. The active tab always shows child 1, even
        // when its list is empty.
        chip_group_member_status.setOnCheckedChangeListener { _, selectedChip ->
            setStateChipCheck(selectedChip)
            onTabActiveId = selectedChip
            val participantData: List<Participant> = when (selectedChip) {
                R.id.chip_request_member -> {
                    presenter.onGetParticipantsRequestJoin(chatRoomParcel.id)
                    setEmptyStateRequestJoin()
                    requestList
                }
                R.id.chip_suspended_member -> {
                    presenter.onGetParticipantsSuspended(chatRoomParcel.id)
                    setEmptyStateSuspended()
                    suspendedMemberList
                }
                R.id.chip_banned_member -> {
                    presenter.onGetParticipantsBanned(chatRoomParcel.id)
                    setEmptyStateBanned()
                    bannedMemberList
                }
                else -> {
                    vf_setting_member_list.displayedChild = 1
                    activeMemberList
                }
            }
            isOnTabActive = selectedChip == R.id.chip_active_member

            // Tells the adapter whether it is showing join requests, so rows can offer accept and
            // ignore, which arrive in onAcceptJoinRequest and onIgnoreJoinRequest.
            memberAdapter?.setStateJoinRequestRoom(selectedChip == R.id.chip_request_member)
            memberAdapter?.updateMemberList(participantData)
            memberAdapter?.notifyDataSetChanged()
        }

        btn_update_room.setOnClickListener {
            showLoading()
            currentRoom?.let {
                // toInt expects digits here. The watcher refills blank text with minimMemberLimit,
                // and the button only becomes enabled while the text parses within range.
                it.memberLimit = et_member_limit.text?.trim().toString().toInt()
            }
            // The button starts disabled in onPrepare and only the watcher added in
            // onSuccessGetRoom enables it, after currentRoom has been set. This keeps currentRoom
            // non-null here in normal use.
            presenter.onUpdateRoom(currentRoom!!)
        }
        btn_cancel.setOnClickListener {
            requireActivity().onBackPressed()
        }

        setButtonEnabled(false)
        // A non-admin user is listed as the room creator at the top of the active members
        if (!presenter.roomAccessManager.isAdmin()) {
            activeMemberList.add(
                0,
                Participant(
                    id = UserData.getInstance().userId,
                    userName = UserData.getInstance().userName ?: "",
                    fullName = UserData.getInstance().fullName ?: "",
                    avatar = UserData.getInstance().avatar,
                    dgUserId = UserData.getInstance().dgUserId ?: "",
                    peldavikUserId = UserData.getInstance().peldavikUserId ?: "",
                    role = "creator",
                    isOnline = true,
                    canChat = true
                )
            )


        }
    }

    /**
     * Only forwards the request. The list changes happen in onSuccessAcceptParticipant once the
     * presenter succeeds.
     */
    override fun onAcceptJoinRequest(participant: Participant) {
        presenter.onAcceptParticipant(participant, chatRoomParcel.id)
    }

    override fun onIgnoreJoinRequest(participant: Participant) {
        presenter.onRejectParticipant(participant, chatRoomParcel.id)
    }

    override fun onClickItemParticipant(participant: Participant) {

    }

    /**
     * No upper bound is checked here. For example 99999 becomes 100000, and the watcher then puts
     * back the last accepted value because 100000 is out of range.
     */
    private fun increaseMemberLimit(): Int {
        val currentNumber = et_member_limit.text.toString().toInt()
        return currentNumber + 1
    }

    /**
     * Lowers the value only while it lies in [minimMemberLimit, 100000). With a minimum of 5, the
     * value 5 still returns 4, and the watcher then rejects 4 and shows 5 again. The value 100000
     * comes back unchanged.
     */
    private fun decreaseMemberLimit(): Int {
        val currentNumber = et_member_limit.text.toString().toInt()
        if ((minimMemberLimit <= currentNumber) && (currentNumber < 100000)) return currentNumber - 1
        return currentNumber
    }

    /**
     * setText fires the member-limit watcher, which checks the new value. Moving the selection
     * puts the cursor after the last digit.
     */
    private fun displayMemberLimit(number: Int) {
        et_member_limit.setText(number.toString())
        et_member_limit.setSelection(et_member_limit.length())
    }

    /**
     * Resets the presenter's paging before a fresh first page so the reload starts from the top.
     */
    private fun loadMember() {
        if (presenter.isConnected(presenter.context)) {
            vf_setting_member_list.displayedChild = 1
            presenter.resetPage()
            presenter.onGetRoomMembers(chatRoomParcel.id, true)
        }
    }
    /**
     * Clears the loading state that the confirm handlers and the update button showed, then shows
     * the error text in a red snackbar at the top.
     */
    override fun onError(error: Error) {
        hideLoading()
        createCustomSnackBar(
            com.peldavik.chat.app.misc.Utils.stringifyErrorMessage(error).toString(),
            R.color.red_ed3a3a,
            Gravity.TOP
        ).show()
    }


    /**
     * The kick row is left as the layout has it. Suspend and unsuspend, and ban and unban, are
     * toggled as pairs from whether suspendedAt and bannedAt are set, so only the fitting choice
     * of each pair is visible.
     */
    override fun onParticipantAction(participant: Participant) {
        selectedParticipant = participant
        memberActionSheet.tv_suspend_member.isVisible =
            participant.suspendedAt == null
        memberActionSheet.tv_unsuspend_member.isVisible =
            participant.suspendedAt != null
        memberActionSheet.tv_ban_member.isVisible =
            participant.bannedAt == null
        memberActionSheet.tv_unban_member.isVisible =
            participant.bannedAt != null
        memberActionSheet.show()
    }

    override fun onSelectedParticipant(participant: Participant) {

    }

    /**
     * Tells other screens about the new member first, and records them in participantList so later
     * moderation events can find them.
     */
    override fun onSuccessAcceptParticipant(participant: Participant) {
        EventBus.getDefault()
            .post(RoomParticipantNewEvent(participant))

        addOrUpdateParticipantListTemporary(participant)

        // A suspended status is checked before banned, so someone both suspended and banned lands
        // only in suspendedMemberList. These two adds do not dedupe, while the active list uses
        // the upsert.
        if (participant.suspendedAt != null) suspendedMemberList.add(participant)
        else if (participant.bannedAt != null) bannedMemberList.add(participant)
        else activeMemberList.addOrUpdateParticipant(listOf(participant))

        // Requests are removed by user id, not by object, because the participant returned may be
        // a different instance from the one listed.
        requestList.removeAll { existingParticipant ->
            existingParticipant.peldavikUserId == participant.peldavikUserId
        }

        getStateTabMember()
        appToast(
            "${getString(R.string.accept_join_success, participant.userName)}"
        )

        setEmptyStateRequestJoin()
    }

    /**
     * Upsert by peldavikUserId: an existing entry is replaced in place, keeping its position,
     * otherwise the participant is appended.
     */
    private fun addOrUpdateParticipantListTemporary(participant: Participant) {
        // Upsert by peldavikUserId into participantList, the table showActionRoomSetting searches.
        participantList.firstOrNull {
            it.peldavikUserId == participant.peldavikUserId
        }?.let {
            participantList[participantList.indexOf(it)] = participant
        } ?: participantList.add(participant)
    }

    override fun onSuccessGetRoom(chatRoom: ChatRoom) {
        currentRoom = chatRoom
        setStateTabMember(chatRoom)
        // For example, totalMembers of 7 makes 7 the minimum, while a null count or a count of 1
        // leaves it at 2.
        minimMemberLimit = (chatRoom.totalMembers?.takeIf { it >= 2 }) ?: 2
        // A null memberLimit means the room is unlimited. The editor and its buttons are hidden,
        // and no click handlers are attached to the buttons.
        if (chatRoom.memberLimit == null) {
            et_member_limit.gone()
            btn_decrease_member.gone()
            btn_increase_member.gone()
            ll_unlimited_member.visible()
        } else {
            ll_unlimited_member.gone()
            et_member_limit.setText(chatRoom.memberLimit.toString())
            btn_decrease_member.setOnClickListener {
                displayMemberLimit(decreaseMemberLimit())
            }
            btn_increase_member.setOnClickListener {
                displayMemberLimit(increaseMemberLimit())
            }
        }

        // Last value the watcher accepted, kept to restore the field when input falls out of
        // range. It starts at the minimum.
        var limitNumberInput = minimMemberLimit.toString()
        et_member_limit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Drops one leading zero and rewrites the field, which fires this watcher again.
                // For example "005" becomes "05" and then "5".
                if (s.startsWith("0") && s.length > 1) {
                    et_member_limit.setText(s.removePrefix("0"))
                }

                // When the text is the value last accepted, only the cursor moves. Returning here
                // skips the button update, so rewriting an accepted value does not change the
                // button.
                if (s.toString() == limitNumberInput && chatRoom.totalMembers.orZero() >= 2) {
                    et_member_limit.setSelection(et_member_limit.length())
                    return
                }

                // Blank input is refilled with the minimum rather than left empty, so the toInt
                // calls below always see digits.
                if (s.isBlank()) {
                    et_member_limit.setText(minimMemberLimit.toString())
                } else {
                    // Values in [minimMemberLimit, 100000) become the new accepted value. Anything
                    // else puts the last accepted value back: with a minimum of 5, typing 3
                    // restores the previous number.
                    if ((minimMemberLimit <= s.toString()
                            .toInt()) && (s.toString()
                            .toInt() < 100000)
                    ) limitNumberInput = s.toString()
                    else displayMemberLimit(limitNumberInput.toInt())
                }

                // The button is enabled only for an in-range value that differs from currentRoom's
                // limit. For example, with a saved limit of 50, typing 50 disables it and 51
                // enables it.
                setButtonEnabled(
                    (minimMemberLimit <= et_member_limit.text.toString()
                        .toInt()) && (et_member_limit.text.toString()
                        .toInt() < 100000) && currentRoom?.memberLimit != et_member_limit.text.toString()
                        .toInt()
                )
            }
        })
        // The action sheet only gets its layout and row handlers here. Rows call the confirm
        // helpers, which act on selectedParticipant.
        memberActionSheet.setContentView(R.layout.sheet_member_action)
        memberActionSheet.tv_suspend_member
            .setOnClickListener { onSuspendMemberPressed() }
        memberActionSheet.tv_unsuspend_member
            .setOnClickListener { onUnSuspendMemberPressed() }
        memberActionSheet.tv_kick_member
            .setOnClickListener { onKickMemberPressed() }
        memberActionSheet.tv_ban_member
            .setOnClickListener { onBanMemberPressed() }
        memberActionSheet.tv_unban_member
            .setOnClickListener { onUnBanMemberPressed() }

        // Loads the next page for the checked tab when the last visible row is within two of the
        // end. For example, with 20 items and row 18 visible, 20 <= 20 triggers a load. Nothing is
        // requested while offline.
        rv_setting_member_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 2) {
                    if (presenter.isConnected(presenter.context)) {
                        val idRoom = chatRoomParcel.id
                        when (onTabActiveId) {
                            R.id.chip_request_member -> presenter.onGetParticipantsRequestJoin(idRoom)
                            R.id.chip_suspended_member -> presenter.onGetParticipantsSuspended(idRoom)
                            R.id.chip_banned_member -> presenter.onGetParticipantsBanned(idRoom)
                            else -> presenter.getRoomMembers(idRoom)
                        }
                    }
                }
            }
        })

        // The join request tab only shows when the room is known to be non-public. A null room or
        // a null isPublic hides it.
        chip_request_member.isVisible = currentRoom?.isPublic == false
    }

    /**
     * Upsert by user id, so pages that overlap do not duplicate rows. notifyDataSetChanged redraws
     * whichever list the adapter currently shows.
     */
    override fun onSuccessGetParticipantsRequestJoin(participants: List<Participant>) {
        requestList.addOrUpdateParticipant(participants)
        memberAdapter?.notifyDataSetChanged()
    }

    /**
     * All fetched members go into participantList, but only those kept by filter("active") go into
     * the active tab.
     */
    override fun onSuccessGetRoomMembers(participants: List<Participant>) {
        participantList.addOrUpdateParticipant(participants)
        activeMemberList.addOrUpdateParticipant(participants.toMutableList().filter("active"))
        // The adapter is registered on the bus only once members have arrived. onDestroy
        // unregisters both subscribers.
        EventBus.getDefault()
            .registerGracefully(memberAdapter)
        EventBus.getDefault()
            .registerGracefully(this)
        vf_setting_member_list.displayedChild = 1

        // Presence is subscribed for active and banned ids here. onDestroy unsubscribes all four
        // lists.
        activeMemberList.map { it.peldavikUserId }.subscribeOnlinePresence()
        bannedMemberList.map { it.peldavikUserId }.subscribeOnlinePresence()

        // Re-sorting after each page keeps the current user's creator entry first. A null id is
        // passed as an empty string.
        activeMemberList.sortParticipantFromCreator(presenter.userData.peldavikUserId ?: "")
        memberAdapter?.notifyDataSetChanged()
    }

    override fun onSuccessGetParticipantsBanned(participants: List<Participant>) {
        bannedMemberList.addOrUpdateParticipant(participants)
        memberAdapter?.notifyDataSetChanged()
    }

    override fun onSuccessGetParticipantsSuspended(participants: List<Participant>) {
        suspendedMemberList.addOrUpdateParticipant(participants)
        memberAdapter?.notifyDataSetChanged()
    }

    /**
     * Kicking removes the user from every status list except join requests.
     */
    override fun onSuccessKickParticipant(participant: Participant) {
        suspendedMemberList.removeAll { suspendMember ->
            suspendMember.peldavikUserId == participant.peldavikUserId
        }

        bannedMemberList.removeAll { bannedMember ->
            bannedMember.peldavikUserId == participant.peldavikUserId
        }

        activeMemberList.removeAll { activeMember ->
            activeMember.peldavikUserId == participant.peldavikUserId
        }

        getStateTabMember()
        // Other screens remove the user by id through this event.
        EventBus.getDefault()
            .post(RoomParticipantRemoveEvent(participant.peldavikUserId))
        appToast(
            "${getString(R.string.label_user_kicked)}"
        )
        hideLoading()

    }

    /**
     * The ban date string from the server becomes the participant's bannedAt inside
     * changeBannedMember.
     */
    override fun onSuccessBanParticipant(participant: Participant, bannedDate: String) {
        changeBannedMember(participant, bannedDate)

        getStateTabMember()

        appToast(
            "${getString(R.string.label_user_banned)}"
        )
        hideLoading()
    }

    /**
     * A null banDate means unban, and any other value means ban at that time, parsed as
     * "yyyy-MM-dd HH:mm:ss".
     */
    private fun changeBannedMember(participant: Participant, banDate: String? = null) {
        if (banDate == null) {
            // The active and suspended lookups below match on the banned entry's id. If the user
            // is not in bannedMemberList, those lookups use a null id.
            val bannedFetchedData = bannedMemberList.firstOrNull {
                it.peldavikUserId == participant.peldavikUserId
            }

            val activeFetchedData = activeMemberList.firstOrNull {
                it.peldavikUserId == bannedFetchedData?.peldavikUserId
            }

            val suspendFetchedData = suspendedMemberList.firstOrNull {
                it.peldavikUserId == bannedFetchedData?.peldavikUserId
            }

            // The ban is cleared on both the banned copy and any suspended copy, so a user who was
            // also suspended keeps a suspended entry with no ban.
            bannedFetchedData?.bannedAt = null
            suspendFetchedData?.bannedAt = null

            bannedMemberList.removeAll { bannedMember ->
                bannedMember.peldavikUserId == participant.peldavikUserId
            }

            // The user returns to the active tab only when they were banned and are listed neither
            // as active nor as suspended. For example, a banned-only user moves to active, while a
            // banned and suspended user stays in suspended.
            if (bannedFetchedData != null && activeFetchedData == null && suspendFetchedData == null) {
                addActiveMemberList(participant)
            }
        } else {
            // Ban path: the active and suspended entries are looked up before the active entry is
            // removed, so the branch below still knows where the user was.
            val activeData = activeMemberList.firstOrNull {
                it.peldavikUserId == participant.peldavikUserId
            }

            val suspendData = suspendedMemberList.firstOrNull {
                it.peldavikUserId == participant.peldavikUserId
            }

            val removeFromActiveData = activeMemberList.firstOrNull {
                it.peldavikUserId == participant.peldavikUserId
            }
            activeMemberList.remove(removeFromActiveData)

            // bannedAt is stamped on the entry found in the list, while the participant passed in
            // is what joins bannedMemberList, and only when that id is not already there.
            if (activeData != null) {
                activeData.bannedAt = Utils.Date.fromString("yyyy-MM-dd HH:mm:ss", banDate)

                if (bannedMemberList.none { it.peldavikUserId == participant.peldavikUserId }) {
                    bannedMemberList.add(participant)
                }
            } else if (suspendData != null) {
                suspendData.bannedAt = Utils.Date.fromString("yyyy-MM-dd HH:mm:ss", banDate)

                if (bannedMemberList.none { it.peldavikUserId == participant.peldavikUserId }) {
                    bannedMemberList.add(participant)
                }
            }
        }
    }

    /**
     * Suspension leaves any banned entry in place and only stamps its suspendedAt, so the user
     * shows under both tabs.
     */
    override fun onSuccessSuspendParticipant(participant: Participant, suspendedDate: String) {
        addOrUpdateParticipantListTemporary(participant)

        val bannedData = bannedMemberList.firstOrNull {
            it.peldavikUserId == participant.peldavikUserId
        }
        bannedData?.suspendedAt = Utils.Date.fromString("yyyy-MM-dd HH:mm:ss", suspendedDate)

        participant.suspendedAt = Utils.Date.fromString("yyyy-MM-dd HH:mm:ss", suspendedDate)
        // Any existing suspended entry is removed first so the participant passed in, now carrying
        // suspendedAt, replaces it.
        val removeFromSuspendedData = suspendedMemberList.firstOrNull {
            it.peldavikUserId == participant.peldavikUserId
        }

        suspendedMemberList.remove(removeFromSuspendedData)

        if (suspendedMemberList.none { it.peldavikUserId == participant.peldavikUserId }) {
            suspendedMemberList.add(participant)
        }

        // Suspending takes the user off the active tab.
        val removeFromActiveData = activeMemberList.firstOrNull {
            it.peldavikUserId == participant.peldavikUserId
        }

        activeMemberList.remove(removeFromActiveData)

        getStateTabMember()
        appToast(
            "${getString(R.string.label_user_suspended)}"
        )
        hideLoading()

    }

    /**
     * Only the request list changes, because a rejected user never joined any member list.
     */
    override fun onSuccessRejectParticipant(participant: Participant) {
        requestList.removeAll { participantRequest ->
            participantRequest.peldavikUserId == participant.peldavikUserId
        }
        getStateTabMember()
        appToast(
            "${getString(R.string.reject_join_success, participant.userName)}"
        )
        setEmptyStateRequestJoin()
    }

    /**
     * Unban goes through the null-date path of changeBannedMember, which decides whether the user
     * returns to the active tab.
     */
    override fun onSuccessUnbanParticipant(participant: Participant) {
        changeBannedMember(participant, null)

        getStateTabMember()
        appToast(
            "${getString(R.string.label_user_unbanned)}"
        )
        setEmptyStateBanned()
        hideLoading()
    }

    override fun onSuccessUnsuspendParticipant(participant: Participant) {
        addOrUpdateParticipantListTemporary(participant)

        // suspendedAt is cleared on both the suspended and banned copies before the suspended
        // entry is dropped, so a banned copy no longer shows as suspended.
        val unsuspendedFetchedData = suspendedMemberList.firstOrNull {
            it.peldavikUserId == participant.peldavikUserId
        }

        unsuspendedFetchedData?.suspendedAt = null

        val unsuspendedBannedFetchedData = bannedMemberList.firstOrNull {
            it.peldavikUserId == participant.peldavikUserId
        }

        unsuspendedBannedFetchedData?.suspendedAt = null

        val activeFetchedData = activeMemberList.firstOrNull {
            it.peldavikUserId == participant.peldavikUserId
        }

        val bannedFetchedData = bannedMemberList.firstOrNull {
            it.peldavikUserId == participant.peldavikUserId
        }

        suspendedMemberList.removeAll { suspendMember ->
            suspendMember.peldavikUserId == participant.peldavikUserId
        }

        // The user returns to active only if they are not already active and not banned. For
        // example, someone both suspended and banned stays only in the banned tab with suspendedAt
        // cleared.
        if (activeFetchedData == null && bannedFetchedData == null) {
            if (activeMemberList.none { it.peldavikUserId == participant.peldavikUserId }) {
                addActiveMemberList(participant)
            }
        }

        getStateTabMember()

        appToast(
            "${getString(R.string.label_user_unsuspended)}"
        )
        setEmptyStateSuspended()
        hideLoading()
    }

    /**
     * Upsert, then re-sort so the creator entry stays first, then redraw.
     */
    private fun addActiveMemberList(participant: Participant) {
        activeMemberList.addOrUpdateParticipant(listOf(participant))

        activeMemberList.sortParticipantFromCreator(presenter.userData.peldavikUserId ?: "")
        memberAdapter?.notifyDataSetChanged()
    }


    override fun onUnBanParticipant(participant: Participant) {

    }

    override fun onUnBlockParticipant(participant: Participant) {

    }

    override fun onUnselectedParticipant(participant: Participant) {

    }

    /**
     * The sheet must exist before onPrepare, because onPrepare starts presenter calls whose
     * callbacks reach memberActionSheet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault()
            .registerGracefully(this)

        memberActionSheet =
            BottomSheetDialog(requireActivity(), R.style.BottomSheetDialogTheme)
        onPrepare()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unsubscribing presence covers all four lists, including request and suspended ids that
     * onSuccessGetRoomMembers never subscribed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault()
            .unregisterGracefully(memberAdapter)
        EventBus.getDefault()
            .unregisterGracefully(this)

        activeMemberList.map { it.peldavikUserId }.subscribeOnlinePresence(false)
        bannedMemberList.map { it.peldavikUserId }.subscribeOnlinePresence(false)
        requestList.map { it.peldavikUserId }.subscribeOnlinePresence(false)
        suspendedMemberList.map { it.peldavikUserId }.subscribeOnlinePresence(false)

        presenter.onDestroy()

        updateTimer?.cancel()

        refreshDelayer.cancel()
    }

    /**
     * Every confirm handler follows the same order: show loading, call the presenter with the
     * selected participant, close the sheet. The matching success callback or onError hides the
     * loading.
     */
    private fun onUnSuspendMemberPressed() {
        requireContext().showAlertDialog(
            title = resources.getString(R.string.label_unsuspend_member),
            message = resources.getString(R.string.label_sure_unsuspend_message),
            cancelable = true, showNegative = true
        ) {
            showLoading()
            presenter.onUnsuspendParticipant(chatRoomParcel.id, selectedParticipant!!)
            memberActionSheet.dismiss()
        }
    }

    private fun onBanMemberPressed() {
        requireContext().showAlertDialog(
            title = resources.getString(R.string.label_ban_member),
            message = resources.getString(R.string.label_sure_banned_member),
            cancelable = true, showNegative = true
        ) {
            showLoading()
            presenter.onBanParticipant(chatRoomParcel.id, selectedParticipant!!)
            memberActionSheet.dismiss()
        }
    }

    private fun onUnBanMemberPressed() {
        requireContext().showAlertDialog(
            title = resources.getString(R.string.label_unban_member),
            message = resources.getString(R.string.label_sure_unbanned_message),
            cancelable = true, showNegative = true
        ) {
            showLoading()
            presenter.onUnbanParticipant(chatRoomParcel.id, selectedParticipant!!)
            memberActionSheet.dismiss()
        }
    }

    private fun onSuspendMemberPressed() {
        requireContext().showAlertDialog(
            title = resources.getString(R.string.label_suspend_member),
            message = resources.getString(R.string.label_sure_suspend_member),
            cancelable = true, showNegative = true
        ) {
            showLoading()
            presenter.onSuspendParticipant(chatRoomParcel.id, selectedParticipant!!)
            memberActionSheet.dismiss()
        }
    }

    private fun onKickMemberPressed() {
        requireContext().showAlertDialog(
            title = resources.getString(R.string.label_kick_member),
            message = resources.getString(R.string.label_sure_kick_member),
            cancelable = true, showNegative = true
        ) {
            showLoading()
            presenter.onKickParticipant(chatRoomParcel.id, selectedParticipant!!)
            memberActionSheet.dismiss()
        }
    }


    /**
     * Despite its name, isActive is the checked chip's id. That chip gets full white text and
     * every other chip is drawn at 30% white. Chips are looked up through the activity.
     */
    private fun setStateChipCheck(isActive: Int) {
        listChipStatus.forEach { state ->
            val color =
                if (state == isActive) R.color.hype_white else R.color.white_opacity_30
            activity?.findViewById<Chip>(state)?.setTextColor(requireContext().getColorValue(color))
        }
    }

    /**
     * Each tab label includes its count when that count is non-zero and uses the plain label
     * otherwise. For example, totalBannedParticipant of 3 fills the banned count label with "3".
     */
    private fun setStateTabMember(room: ChatRoom) {
        val resultStateRequest = if (room.totalRequestJoin != 0) resources.getString(
            R.string.label_member_setting_request_with_count,
            room.totalRequestJoin.toString()
        ) else resources.getString(R.string.label_member_setting_request)

        val resultStateActive = if (room.totalActiveParticipant != 0) resources.getString(
            R.string.label_member_setting_active_with_count,
            room.totalActiveParticipant.toString()
        ) else resources.getString(R.string.label_member_setting_active)

        val resultStateSuspend =
            if (room.totalSuspendedParticipant != 0) resources.getString(
                R.string.label_member_setting_suspended_with_count,
                room.totalSuspendedParticipant.toString()
            ) else resources.getString(R.string.label_member_setting_suspended)

        val resultStateBanned = if (room.totalBannedParticipant != 0) resources.getString(
            R.string.label_member_setting_banned_with_count,
            room.totalBannedParticipant.toString()
        ) else resources.getString(R.string.label_member_setting_banned)

        chip_request_member.text = resultStateRequest
        chip_active_member.text = resultStateActive
        chip_suspended_member.text = resultStateSuspend
        chip_banned_member.text = resultStateBanned
    }

    override fun onUpdateStateTabMember(data: ChatRoom) {
        setStateTabMember(data)
    }

    /**
     * Every list change calls this to request the room members again with false as the flag.
     */
    private fun getStateTabMember() {
        presenter.onGetRoomMembers(chatRoomParcel.id, false)
    }

    /**
     * The host is told along with the button, so both always agree on whether there is an unsaved
     * limit.
     */
    private fun setButtonEnabled(isEnabled: Boolean) {
        listener.isNeedSaveChangesMember(isEnabled)
        btn_update_room.apply {
            this.isEnabled = isEnabled
            this.toggleBackgoundTintListColor()
            toggleSetTextColor()
        }
    }

    /**
     * The update button has already written the new limit into currentRoom, so the watcher now
     * sees the saved value as unchanged. Disabling the button matches that.
     */
    override fun onSuccessUpdateRoom() {
        createCustomSnackBar(
            resources.getString(R.string.label_update_success),
            R.color.green_0b982a,
            Gravity.TOP
        ).show()
        setButtonEnabled(false)
        hideLoading()
    }


    /**
     * The empty message (child 3) is shown only when this list is empty and its tab is checked.
     * Otherwise the list (child 1) is shown.
     */
    private fun setEmptyStateRequestJoin() {
        if (requestList.isEmpty() && onTabActiveId == R.id.chip_request_member) {
            vf_setting_member_list.displayedChild = 3
            tv_empty_member_state.text =
                resources.getString(R.string.message_empty_request_join_member)
        } else vf_setting_member_list.displayedChild = 1
    }

    private fun setEmptyStateBanned() {
        if (bannedMemberList.isEmpty() && onTabActiveId == R.id.chip_banned_member) {
            vf_setting_member_list.displayedChild = 3
            tv_empty_member_state.text =
                resources.getString(R.string.message_empty_banned_member)
        } else vf_setting_member_list.displayedChild = 1
    }

    private fun setEmptyStateSuspended() {
        if (suspendedMemberList.isEmpty() && onTabActiveId == R.id.chip_suspended_member) {
            vf_setting_member_list.displayedChild = 3
            tv_empty_member_state.text =
                resources.getString(R.string.message_empty_suspended_member)
        } else vf_setting_member_list.displayedChild = 1
    }


    /**
     * Created with the fragment and cancelled in onDestroy.
     */
    private var refreshDelayer = Timer()


    /**
     * Unknown user ids and unknown event types are ignored. Known types reuse the success
     * handlers, so the lists, toasts and loading state act as they would after a local action.
     */
    private fun showActionRoomSetting(event: RoomSettingModerationEvent) {
        val fetchData = participantList.firstOrNull {
            it.peldavikUserId == event.peldavikUserId
        }
        // Suspend and ban events carry no date, so the current time formatted by DateUtil is used
        // as the moderation date.
        val resultDate = DateUtil.setBanSuspendDate(Date())
        when (event.type) {
            "room_participant_unsuspend" -> fetchData?.let { onSuccessUnsuspendParticipant(it) }
            "room_participant_unban" -> fetchData?.let { onSuccessUnbanParticipant(it) }
            "room_participant_suspend" -> fetchData?.let {
                onSuccessSuspendParticipant(
                    it,
                    resultDate
                )
            }
            "room_participant_ban" -> fetchData?.let {
                onSuccessBanParticipant(
                    it,
                    resultDate
                )
            }
        }
    }

    /**
     * Only the cached room is replaced. The chip labels and the member-limit editor are not
     * refreshed here.
     */
    @Subscribe
    fun roomInfoUpdateEvent(event: RoomInfoUpdatedEvent) {
        currentRoom = event.chatRoom
    }

    @Subscribe
    fun onRoomSettingModerationEvent(event: RoomSettingModerationEvent) {
        showActionRoomSetting(event)
    }

    /**
     * A departing user is removed from the active, suspended and banned lists, while
     * participantList and requestList keep their entries.
     */
    @Subscribe
    fun onRoomParticipantLeaveEvent(event: RoomParticipantLeaveEvent) {
        val activeMember = activeMemberList.firstOrNull {
            it.peldavikUserId == event.participant.peldavikUserId
        }
        activeMemberList.remove(activeMember)
        val suspendedMember = suspendedMemberList.firstOrNull {
            it.peldavikUserId == event.participant.peldavikUserId
        }
        suspendedMemberList.remove(suspendedMember)
        val bannedMember = bannedMemberList.firstOrNull {
            it.peldavikUserId == event.participant.peldavikUserId
        }
        bannedMemberList.remove(bannedMember)
        getStateTabMember()
    }

    companion object {

        /**
         * The fragment argument representing the section number for a fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Builds the fragment with its listener set directly, which onAttach then keeps. Only the
         * section number goes into the arguments.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int, listener: OnRoomMemberFragmentInteractionListener) =
            RoomMemberSettingFragment().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
    }
}
