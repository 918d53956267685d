/*
 * Shows a chat room's details and member list, and chooses between the room's action section and a
 * join-request panel. onCreate copies the "roomData" extra into fields and fills the header from
 * it. onPrepare then wires the member list, the search box and the buttons, and loadRoomDetail
 * asks the presenter for the room. The presenter answers through the View callbacks, which update
 * the views and the shared memberList. Two Timers run alongside: one delays member search until
 * typing pauses, and one refreshes the online count every five seconds. EventBus moderation events
 * for this room open dialogs, and some of them exit to the room list.
 */
package com.peldavik.chat.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.RoomModerationEvent
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.addOrUpdateParticipant
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.invisible
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.scaleAnimation
import com.peldavik.chat.app.misc.subscribeOnlinePresence
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.misc.getColorByCompat
import com.peldavik.chat.app.ui.adapters.RoomMemberListAdapter
import com.peldavik.chat.app.ui.components.PeldavikChatScrollListener
import com.peldavik.chat.app.ui.components.SimpleTextWatcher
import com.peldavik.chat.app.ui.fragments.RoomReportSheetFragment
import com.peldavik.chat.app.ui.presenters.RoomDetailPresenter
import com.peldavik.chat.app.ui.views.RoomDetailView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Participant
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.activity_room_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RoomDetailActivity: BaseActivity(R.layout.activity_room_detail),RoomDetailView.View,
        PeldavikChatScrollListener.Listener {

    companion object {

        /**
         * Only whether flags is null matters here: any non-null value sets FLAG_ACTIVITY_NEW_TASK
         * alone, and the given value is not applied. If roomData is null, the extra is null, so
         * chatRoomId stays "" and every parcel-based check reads as not public and not joined.
         */
        fun launch(context: Context, roomData : ParcelableChatRoom? = null, flags:Int?=null) {
            val intent = Intent(context, RoomDetailActivity::class.java).apply {
                flags?.let { setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                putExtra("roomData", roomData)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The room as it was launched. Before the server detail arrives, its isPublic and isJoined
     * flags decide the UI state. It is also read again in loadRoomDetail and
     * onSuccessGetRoomParticipants.
     */
    private var chatRoomParcel : ParcelableChatRoom? = null

    /**
     * Stays null until onSuccessGetRoomDetail. Until then, the creator checks in the leave and
     * report dialogs compare null with the user id, so they fall through to leaving.
     */
    var chatRoomDetail: ChatRoom? = null
    private var idCreator: Long? = null
    private var isSuspended: Boolean = false
    private var viewAdapter: RoomMemberListAdapter? = null
    /**
     * The adapter is given this same list object. refreshMemberList changes it in place and then
     * notifies the adapter, so it is never reassigned.
     */
    private var memberList: MutableList<Participant> = ArrayList()
    val presenter = RoomDetailPresenter(this)
    var chatRoomId: String = ""
    private var chatRoomUniqueId: String = ""
    private var chatRoomTitle: String = ""
    /**
     * A java.util.Timer cannot schedule again once cancelled, so runRefresh and the search watcher
     * cancel the old Timer and create a new one each time.
     */
    private var refreshDelayer: Timer = Timer()
    private var searchDelayer: Timer = Timer()
    /**
     * Made once and reused by every report action, with setRoomData called before each show.
     */
    private var reportScreen: RoomReportSheetFragment = RoomReportSheetFragment.newInstance()
    /**
     * Holds the last status passed to setUIAvailability. isOnlineCounterShown reads it.
     */
    private var uiStatus = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.chat_action_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Moderation events are received from here until onDestroy unregisters them.
        EventBus.getDefault().registerGracefully(this)
        intent?.let {
            // A missing extra leaves every field at its default, and the header shows empty text.
            it.getParcelableExtra<ParcelableChatRoom>("roomData").apply {
                this?.let {
                    chatRoomParcel = it
                    chatRoomId = it.id
                    chatRoomUniqueId = it.uniqueId ?: ""
                    chatRoomTitle = it.title ?: ""
                    idCreator = it.creatorId
                    this@RoomDetailActivity.isSuspended = it.isSuspended ?: false
                }

            }
        }

        if (Utils.isDrop1()) {
            ll_report_room_button.gone()
        }

        // The creator cannot report or leave their own room, so both buttons are hidden.
        idCreator?.let {
            if (it == presenter.userData.userId) {
                ll_report_room_button.gone()
                ll_leave_room_button.gone()
            }
        }

        if(isSuspended) ll_leave_room_button.gone()
        header_room_name.text = chatRoomTitle
        header_room_sub_info.text = getString(R.string.chat_by,chatRoomParcel?.creator)
        header_icon_right.gone()
        // Shows a count of 0 until onSuccessGetRoomDetail fills in the real total.
        tv_total_member.text = resources.getString(R.string.room_detail_member_count,"0")
        header_chat_avatar.loadImage(chatRoomParcel?.avatar)
        img_room.loadImage(chatRoomParcel?.avatar)
        title = chatRoomParcel?.title

        // A first guess from the parcel, so that a private room the user has not joined shows the
        // request panel and overlay at once. onSuccessGetRoomDetail corrects it later.
        if(chatRoomParcel?.isPublic == true || chatRoomParcel?.isJoined == true){
            setUIAvailability("accepted")
        }else{
            setUIAvailability("not_request")
            showLoadingOverlay()
        }
        // Called here directly, after the fields above are set, because loadRoomDetail inside it
        // needs chatRoomId and chatRoomUniqueId.
        onPrepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        // Stops presence updates for everyone still listed. Cancelling both Timers stops any
        // pending search or refresh from running after the activity is gone.
        val userIds = memberList.map { it.peldavikUserId }
        userIds.subscribeOnlinePresence(false)
        refreshDelayer.cancel()
        searchDelayer.cancel()
        // The adapter was registered on EventBus in onPrepare, so it is unregistered here along
        // with the activity.
        EventBus.getDefault().unregisterGracefully(viewAdapter)
        EventBus.getDefault().unregisterGracefully(this)
    }

    override fun onError(error: Error) {
        showLoadingOverlay(false)
        appToast(Utils.stringifyErrorMessage(error))
    }

    override fun onPrepare() {
        var layoutManager = LinearLayoutManager(this)
        rv_room_member.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
        }

        // The adapter gets memberList by reference, so later in-place changes to the list show
        // after notifyDataSetChanged.
        viewAdapter = RoomMemberListAdapter(context = this, memberList = memberList, userData = presenter.userData)
        viewAdapter!!.setHasStableIds(true)
        rv_room_member.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            adapter = viewAdapter
            // This listener calls back onTopOffListMessage, onMiddleOffListMessage and
            // onBottomOffListMessage as the list scrolls.
            addOnScrollListener(PeldavikChatScrollListener(layoutManager, this@RoomDetailActivity))
        }
        rv_room_member.adapter = viewAdapter
        ll_leave_room_button.setOnClickListener { onLeaveRoomPressed() }
        ll_report_room_button.setOnClickListener { onReportRoomPressed() }

        et_search_member.addTextChangedListener(object : SimpleTextWatcher() {
            // Each edit cancels the pending search and starts a new one-second wait. For example,
            // typing "an" quickly sends only one search, for "an". The search call runs on the
            // Timer's thread, not the UI thread.
            override fun afterTextChanged(s: Editable) {
                searchDelayer.cancel()

                // Search only after the input has been idle for a second
                searchDelayer = Timer()
                searchDelayer.schedule(object : TimerTask() {
                    override fun run() {
                        presenter.onSearchParticipants(s.toString())
                    }
                }, 1000L)

            }
        })
        EventBus.getDefault().registerGracefully(viewAdapter)

        // Child 2 of vf_room_member is shown while offline. Tapping ll_offline_connection retries
        // loadRoomDetail.
        if (!presenter.isConnected(this)) {
            vf_room_member.displayedChild = 2
        }

        ll_offline_connection.setOnClickListener {
            loadRoomDetail()
        }

        loadRoomDetail()
        // Starts the five-second refresh loop. It keeps going only while the search box is empty.
        runRefresh()
        ib_back.setOnClickListener { super.onBackPressed() }
    }

    /**
     * Does nothing while offline, which leaves the offline child shown. When online, it resets the
     * UI state from the parcel and then picks a lookup. Public or joined rooms, and rooms with an
     * empty unique id, are fetched by chatRoomId. Otherwise the room is fetched by unique id. For
     * example, a private room the user has not joined, with uniqueId "abc", calls
     * onGetRoomByUniqueId("abc").
     */
    private fun loadRoomDetail() {
        if (presenter.isConnected(this)) {
            vf_room_member.displayedChild = 0

            if (chatRoomParcel != null) {
                if(chatRoomParcel?.isPublic == true || chatRoomParcel?.isJoined == true){
                    setUIAvailability("accepted")
                }else{
                    setUIAvailability("not_request")
                    showLoadingOverlay()
                }
            }
            if(chatRoomParcel?.isPublic == true || chatRoomParcel?.isJoined == true || chatRoomUniqueId == ""){
                presenter.onGetRoomDetail(chatRoomId)
            }else{
                presenter.onGetRoomByUniqueId(chatRoomUniqueId)
            }
        }
    }

    internal fun onToggleMuteRoom(onMute: Boolean) {
        presenter.onSetMuteRoom(chatRoomId,onMute)
    }

    private fun onLeaveRoomPressed() {
            // The chosen item is matched by its text, not its index, so the two labels must stay
            // distinct.
            val options = arrayOf(getString(R.string.label_leave_room),getString(R.string.label_mute_instead))
            Utils.showAlertPrompt(this,getString(R.string.label_want_to_leave_room) + " (" + chatRoomTitle + ")",
                    null,
                    null,
                    isList =  true,
                    items = options,
                    onClickDialog = { _, position->
                        if (options[position] == getString(R.string.label_leave_room)) {
                            // The creator is blocked from leaving. Any other user shows the
                            // overlay until onSuccessLeaveRoom or onError hides it.
                            if (chatRoomDetail?.creatorId == presenter.userData.userId) {
                                appToast(getString(R.string.creator_leave_room))
                            } else {
                                showLoadingOverlay()
                                presenter.onLeaveRoom(chatRoomId)
                            }
                        } else {
                            // Once onSuccessGetRoomDetail has attached the switch listener,
                            // checking an unchecked switch also fires onToggleMuteRoom(true)
                            // through that listener.
                            onToggleMuteRoom(true)
                            switch_mute_room.isChecked = true
                        }
                    })
    }

    /**
     * Does nothing until the room detail has loaded, because the sheet needs the full ChatRoom.
     */
    internal fun onReportRoomMessage() {
        chatRoomDetail?.let {
            reportScreen.setRoomData(it)
            (reportScreen).show(supportFragmentManager, RoomReportSheetFragment.TAG)
        }
    }

    private fun onReportRoomPressed() {
        // A suspended user is offered only the report option, matching the leave button that is
        // hidden while suspended.
        val options = if(isSuspended) arrayOf(getString(R.string.label_report_to_obrolia)) else arrayOf(getString(R.string.label_report_to_obrolia),getString(R.string.label_leave_room_instead))
        Utils.showAlertPrompt(this,getString(R.string.label_want_to_report_room) + " (" + chatRoomTitle + ")",
                null,
                null,
                isList =  true,
                items = options,
                onClickDialog = { _, position->
                    if (options[position] == getString(R.string.label_leave_room_instead)) {
                        if (chatRoomDetail?.creatorId == presenter.userData.userId) {
                            appToast(getString(R.string.creator_leave_room))
                        } else {
                            showLoadingOverlay()
                            presenter.onLeaveRoom(chatRoomId)
                        }
                    } else {
                        onReportRoomMessage()
                    }
                })
    }

    /**
     * Fills the header and counters from the server copy, which replaces the parcel values shown
     * in onCreate. On the first call, isChecked is set before the switch listener is attached, so
     * restoring the mute state does not send a mute request.
     */
    override fun onSuccessGetRoomDetail(chatRoom: ChatRoom) {
        this.chatRoomDetail = chatRoom
        header_room_name.text = chatRoom.title
        header_room_sub_info.text = getString(R.string.chat_by,chatRoom.creator)
        tv_member_online.text = getString(R.string.room_detail_member_online,chatRoom.totalAvailableMembers.toString())
        this.switch_mute_room.isChecked = chatRoom.isMuted ?: false
        et_search_member.isEnabled = true
        // A null totalMembers is shown as 0.
        tv_total_member.text = getString(R.string.room_detail_member_count,(
        this.chatRoomDetail!!.totalMembers ?: 0).toString())

        this.switch_mute_room.setOnCheckedChangeListener { _, onMute -> onToggleMuteRoom(onMute) }

        // For a private room the user has not joined, the request panel is shown first.
        // onSuccessCheckRequestJoinStatus then replaces it with the status the presenter returns.
        if(chatRoomDetail?.isPublic == true || chatRoomDetail?.isJoined == true){
            setUIAvailability("accepted")
        }else{
            setUIAvailability("not_request")
            presenter.onCheckJoinRequestStatus(chatRoomDetail?.id.toString())
        }
        showLoadingOverlay(false)
        // Restarts the refresh timer, so the next refresh comes five seconds after the detail
        // loads.
        runRefresh()
    }

    override fun onSuccessSetMuteRoom() {
    }

    override fun onSuccessCheckRequestJoinStatus(status: String) {
       // The status string is passed as it is. Any value other than "requested", "not_request" or
       // "check" shows the action section.
       setUIAvailability(status)
        showLoadingOverlay(false)
    }

    override fun onSuccessSendRequestJoinPrivateRoom() {
        setUIAvailability("requested")
        showLoadingOverlay(false)
        appToast(getString(R.string.label_message_request_success))
    }

    override fun onSuccessGetRoomParticipants(participants: List<Participant>, canLoadMore: Boolean) {
        // For public or joined rooms, the total comes from the room detail. Otherwise it is the
        // size of this batch of participants.
        if(this.chatRoomParcel?.isPublic == true || this.chatRoomParcel?.isJoined == true){

        }else{
            tv_total_member.text = getString(R.string.room_detail_member_count,participants.size.toString())
        }

        refreshMemberList(participants,canLoadMore)
        vf_room_member.displayedChild = 1
    }

    /**
     * When canLoadMore is false, the batch replaces the whole list. For example, with A, B and C
     * listed and members B and D, presence for A and C is unsubscribed, the list is cleared, and
     * then B and D are added. When canLoadMore is true, the batch goes to addOrUpdateParticipant
     * without clearing the list.
     */
    private fun refreshMemberList(members: List<Participant>, canLoadMore: Boolean){
        if(!canLoadMore) {
            val keptIds = members.map { it.peldavikUserId }
            memberList.map { it.peldavikUserId }.filter { it !in keptIds }.subscribeOnlinePresence(false)
            memberList.clear()
        }
        memberList.addOrUpdateParticipant(members)
        val userIds = memberList.map { it.peldavikUserId }
        // Subscribes presence for every id now in the list, not only the new ones.
        userIds.subscribeOnlinePresence()
        viewAdapter?.notifyDataSetChanged()
        displayItems(memberList.isEmpty())
    }

    /**
     * Events for other rooms are ignored. showRoomAction posts its dialogs to the UI thread
     * because EventBus delivery may arrive on another thread.
     */
    @Subscribe
    fun onRoomModerationEvent(event: RoomModerationEvent) {
        if (event.roomId == chatRoomId) {
            showRoomAction(event.type)
        }
    }

    /**
     * Each run updates the view on the UI thread and then schedules the next one. The loop stops
     * once the activity is destroyed or the search box has text, and it starts again only when
     * runRefresh is called once more. For example, a loop started at 0s and reset by a room detail
     * that arrives at 2s next fires at 7s.
     */
    private fun runRefresh() {
        refreshDelayer.cancel()

        refreshDelayer = Timer()
        refreshDelayer.schedule(object : TimerTask() {
            override fun run() { // Switch to the UI thread
                PeldavikAndroidUtil.runOnUIThread(Runnable {
                    // Do update recycler-view
                    updateViewAfterRefresh()

                    // if EditText member-search not being used, the refresh will be activated
                    if (!isDestroyed && TextUtils.isEmpty(et_search_member.text)) {
                        runRefresh()
                    }
                })
            }
        }, 5000L) // Refresh rate (in millis)
    }

    /**
     * Counts online members from the local list and overwrites the server's totalAvailableMembers
     * with that count. Each participant's isOnline must be non-null. For example, 3 of 5 members
     * online in the "accepted" state shows the text with 3. A count of 0, or any other state,
     * hides the text.
     */
    private fun updateViewAfterRefresh() { // Do adapter activities after data set...
        viewAdapter?.notifyDataSetChanged()
        var countOfOnline = 0
        for (participant in memberList) {
            if (participant.isOnline!!) {
                countOfOnline += 1
            }
        }

        // Update text-view participant online
        this.chatRoomDetail?.totalAvailableMembers = countOfOnline // Update value
        if (countOfOnline > 0 && isOnlineCounterShown()) {
            tv_member_online.visible()
            tv_member_online.text = resources.getString(R.string.room_detail_member_online, chatRoomDetail?.totalAvailableMembers.toString())
        } else {
            tv_member_online.gone()
        }
    }

    /**
     * Search results always replace the whole list, so members who no longer match lose their
     * presence subscription.
     */
    override fun onSuccessSearchParticipants(participants: List<Participant>) {
        // assign members
        refreshMemberList(participants,false)
    }

    /**
     * Also used by the kick and leave dialogs. It clears the task and opens the room list. It then
     * has the presenter delete the room by id, and finishes this screen.
     */
    override fun onSuccessLeaveRoom(chatRoomId: String) {
        showLoadingOverlay(false)
        MyChatRoomsActivity.launch(this,Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        presenter.onDeleteRoom(chatRoomId)
        finish()
    }

    override fun onScrollListener(i: Int) {
    }

    override fun onTopOffListMessage() {
        // Loads more participants only when online and when no load is already running, so the
        // page is not fetched twice.
        if(this.presenter.isConnected(this.presenter.context) && !this.presenter.isLoading) this.presenter.onLoadRoomParticipant()
    }

    override fun onMiddleOffListMessage() {
        shrinkHeaderInformation()
    }

    override fun onBottomOffListMessage() {
        normalHeaderInformation()
    }

    /**
     * Scales the header down to 0 over 100 ms. If the callback reports true, the room image and
     * app-bar title appear 100 ms later.
     */
    private fun shrinkHeaderInformation(){
        ll_header.scaleAnimation(100, 0) {
            Handler().postDelayed({
                if(it) {
                    img_room.visible()
                    tvAppBarTitle.visible()
                }
            },100)
        }
    }

    /**
     * Scales the header back to its 70sdp height and hides the compact image, the private marker
     * and the title.
     */
    private fun normalHeaderInformation(){
        val size = resources.getDimensionPixelSize(R.dimen._70sdp)
        ll_header.scaleAnimation(100, size) {
            iv_private_room.invisible()
            img_room.invisible()
            tvAppBarTitle.invisible()
        }
    }

    override fun setTopIndex(stateTop: Int) {

    }

    /**
     * Child 1 of vf_room_detail is the join panel, and child 0 is the room content. "accepted" and
     * any unrecognised status fall to the else branch.
     */
    private fun setUIAvailability(uiStatus: String){
        this.uiStatus = uiStatus
        when(uiStatus){
            "requested" -> {
                tv_label_join_private_room.text = getString(R.string.label_message_wait_admin_approval)
                btn_request_private_room.text = getString(R.string.label_awaiting_approval)
                btn_request_private_room.isClickable = false
                btn_request_private_room.isEnabled = false
                ll_room_action_section.gone()
                vf_room_detail.displayedChild = 1
            }
            "not_request" -> {
                tv_label_join_private_room.text = getString(R.string.label_message_request_join_private_room)
                btn_request_private_room.text = getString(R.string.label_button_request_to_join)
                btn_request_private_room.isClickable = true
                btn_request_private_room.isEnabled = true
                btn_request_private_room.setOnClickListener {
                    showLoadingOverlay()
                    presenter.onSendRequestJoinPrivateRoom(chatRoomId)
                }
                ll_room_action_section.gone()
                vf_room_detail.displayedChild = 1
            }
            "check" -> {
                // Unlike the other join-panel states, this one leaves the visibility of
                // ll_room_action_section unchanged.
                tv_label_join_private_room.gone()
                btn_request_private_room.gone()
                vf_room_detail.displayedChild = 1
            }
            else -> {
                ll_room_action_section.visible()
                vf_room_detail.displayedChild = 0
            }
        }

    }

    /**
     * The suspension flag and the leave button change at once, and only the dialogs are posted to
     * the UI thread. Unknown event types do nothing.
     */
    private fun showRoomAction(type: String){
        when(type){
            "room_participant_unsuspend", "room_unsuspended" ->{
                isSuspended = false
                ll_leave_room_button.visible()
                PeldavikAndroidUtil.runOnUIThread(Runnable {
                    showRoomActionUnsuspended(this)
                })
            }
            "room_participant_suspend", "room_suspended" ->{
                isSuspended = true
                ll_leave_room_button.gone()
                PeldavikAndroidUtil.runOnUIThread(Runnable {
                    showRoomActionSuspended(this)
                })
            }
            "room_participant_kick", "room_kicked" ->{
                PeldavikAndroidUtil.runOnUIThread(Runnable {
                    showRoomActionKicked(this)
                })
            }
            "room_participant_leave" ->{
                PeldavikAndroidUtil.runOnUIThread(Runnable {
                    showRoomActionLeft(this)
                })
            }

            "room_participant_ban", "room_banned" ->{
                PeldavikAndroidUtil.runOnUIThread(Runnable {
                    showRoomActionBanned(this)
                })
            }
        }
    }

    /**
     * Confirming goes through onSuccessLeaveRoom, so the local room is deleted the same way as
     * after a voluntary leave.
     */
    private fun showRoomActionKicked(activity: RoomDetailActivity) {
        Utils.showAlertPrompt(activity,
                activity.getString(R.string.kick_message,chatRoomParcel?.title),
                HtmlCompat.fromHtml(activity.getString(R.string.main_ok_label),
                        HtmlCompat.FROM_HTML_MODE_COMPACT),
                activity.getColorByCompat(android.R.color.holo_blue_dark),
                false, arrayOf(), false, false)
        { dialog, _ ->
            dialog.cancel()
            activity.onSuccessLeaveRoom(chatRoomId)
        }
    }

    /**
     * Unlike kick and leave, this returns to the room list without calling onDeleteRoom.
     */
    private fun showRoomActionBanned(activity: RoomDetailActivity) {
        Utils.showAlertPrompt(activity,
                activity.getString(R.string.banned_message,chatRoomParcel?.title),
                HtmlCompat.fromHtml(activity.getString(R.string.main_ok_label),
                        HtmlCompat.FROM_HTML_MODE_COMPACT),
                activity.getColorByCompat(android.R.color.holo_blue_dark),
                false, null, false, false)
        { dialog, _ ->
            dialog.cancel()
            MyChatRoomsActivity.launch(activity,Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.finish()
        }
    }

    /**
     * Only tells the user about the change. The flag and button were already updated in
     * showRoomAction.
     */
    private fun showRoomActionSuspended(activity: RoomDetailActivity) {
        Utils.showAlertPrompt(activity,
                activity.resources.getString(R.string.label_have_been_suspended),
                HtmlCompat.fromHtml(activity.getString(R.string.main_ok_label),
                        HtmlCompat.FROM_HTML_MODE_COMPACT),
                activity.getColorByCompat(android.R.color.holo_blue_dark),
                false, arrayOf(), false, false)
        { dialog, _ ->
            dialog.cancel()
        }
    }

    private fun showRoomActionUnsuspended(activity: RoomDetailActivity) {
        Utils.showAlertPrompt(activity,
                activity.resources.getString(R.string.label_have_been_unsuspended),
                HtmlCompat.fromHtml(activity.getString(R.string.main_ok_label),
                        HtmlCompat.FROM_HTML_MODE_COMPACT),
                activity.getColorByCompat(android.R.color.holo_blue_dark),
                false, arrayOf(), false, false)
        { dialog, _ ->
            dialog.cancel()
        }
    }

    /**
     * Uses the same exit as a kick once the user confirms.
     */
    private fun showRoomActionLeft(activity: RoomDetailActivity) {
        Utils.showAlertPrompt(activity,
                activity.getString(R.string.label_have_been_left_room,chatRoomParcel?.title),
                HtmlCompat.fromHtml(activity.getString(R.string.main_ok_label),
                        HtmlCompat.FROM_HTML_MODE_COMPACT),
                activity.getColorByCompat(android.R.color.holo_blue_dark),
                false, arrayOf(), false, false)
        { dialog, _ ->
            dialog.cancel()
            activity.onSuccessLeaveRoom(chatRoomId)
        }
    }

    // Override from submit report:
    override fun onSuccessReportRoom() {
        // Hides the overlay that was shown for the report, then confirms with a toast.
        showLoadingOverlay(false)
        val text: String = getString(R.string.report_room_success)
        appToast(text)
    }

    // Displaying items (show empty state when there are no items)
    private fun displayItems(isEmpty: Boolean) {
        // Child 3 is the empty state and child 1 is the list.
        vf_room_member?.displayedChild = (if (isEmpty) 3 else 1)
    }

    /**
     * Only the literal "accepted" counts. Other statuses that also reach the else branch of
     * setUIAvailability still hide the online counter.
     */
    private fun isOnlineCounterShown(): Boolean {
        return uiStatus == "accepted"
    }


}
