/*
 * Shows a chat room's detail screen: a header with avatar, title, member count and room badges, a
 * row of room actions, and Members, Links and Media tabs. The screen first renders from the
 * ParcelableChatRoom passed in the launch intent. The presenter then fetches the room detail, and
 * each result replaces both chatRoomDetail and the parcel, after which the header is redrawn.
 * EventBus events, received while the activity is registered, keep the member count current and
 * show moderation or left-room dialogs. Notification changes go from the bottom sheet through
 * onSelected to the presenter, and come back in onSuccessSetNotificationChatRoom.
 */
package com.peldavik.chat.app.ui.v2.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayoutMediator
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.DestroyEvent
import com.peldavik.chat.app.infrastructures.events.RoomChatDetailBehaviourEvent
import com.peldavik.chat.app.infrastructures.events.RoomInfoUpdatedEvent
import com.peldavik.chat.app.infrastructures.events.RoomLeaveEvent
import com.peldavik.chat.app.infrastructures.events.RoomMemberCountEvent
import com.peldavik.chat.app.infrastructures.events.RoomModerationEvent
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.getColorByCompat
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.toDomain
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.activities.BaseActivity
import com.peldavik.chat.app.ui.activities.InviteFriendsActivity
import com.peldavik.chat.app.ui.activities.RoomSettingActivity
import com.peldavik.chat.app.ui.fragments.RoomReportSheetFragment
import com.peldavik.chat.app.ui.v2.bottomsheets.RoomNotification
import com.peldavik.chat.app.ui.v2.bottomsheets.RoomNotificationBottomSheet
import com.peldavik.chat.app.ui.v2.fragments.LinkFragment
import com.peldavik.chat.app.ui.v2.fragments.MediaFragment
import com.peldavik.chat.app.ui.v2.fragments.MembersFragment
import com.peldavik.chat.app.ui.v2.presenters.RoomChatDetailPresenter
import com.peldavik.chat.app.ui.v2.views.RoomChatDetailView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import app.ui.showActivityToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the presenter's view: the presenter reports back through onSuccessGetRoomDetail,
 * onSuccessLeaveRoom, onSuccessSetNotificationChatRoom, onSuccessReportRoom and onError. The other
 * interfaces receive app bar offsets, the notification sheet's choice, and the room id queries
 * from the link and media tabs.
 */
class RoomChatDetailActivity : BaseActivity(R.layout.activity_room_chat_detail),
    RoomChatDetailView.View, AppBarLayout.OnOffsetChangedListener, RoomNotificationBottomSheet.OnNotificationListener,
    LinkFragment.OnLinkFragmentInteractionListener, MediaFragment.OnMediaFragmentInteractionListener {

    companion object {
        /**
         * Extra key for the room id list that onPrepare reads back into roomIds.
         */
        private const val ROOM_IDS_DATA = "room_ids_data"
        const val CHAT_ROOM_DATA = "chat_room_data"
        const val COMMENT_TO_MESSAGE = "comment_to_message"

        /**
         * Although chatRoom defaults to null, onPrepare dereferences the parcel with !!, so a
         * caller must pass a room or the screen throws while it is being created.
         */
        fun launch(
            context: Context, chatRoom: ParcelableChatRoom? = null,
            roomIds: ArrayList<String>,
            clearTopFlag: Int? = null,
            isFromFindOrDiscoveryRoom: Boolean? = false
        ) {
            context.startActivity(Intent(context, RoomChatDetailActivity::class.java).apply {
                clearTopFlag?.let { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                putExtra(CHAT_ROOM_DATA, chatRoom)
                putStringArrayListExtra(ROOM_IDS_DATA, roomIds)
                // This key must match the literal that onPrepare reads. A null argument is stored
                // as false.
                putExtra("com.peldavik.chat.from_find_or_discovery_room", isFromFindOrDiscoveryRoom ?: false)
            })
        }
    }

    /**
     * Stays null until the first detail load or RoomInfoUpdatedEvent, so readers fall back to
     * chatRoomParcel or treat the flags as false.
     */
    var chatRoomDetail: ChatRoom? = null
    private var isFromFindOrDiscoveryPage: Boolean = false
    /**
     * The presenter is created lazily on first use, which is the getRoomAccess call in onPrepare.
     */
    private val presenter: RoomChatDetailView.Presenter by lazy {
        RoomChatDetailPresenter(this)
    }
    /**
     * The same sheet instance is shown again on every mute tap.
     */
    private val notificationSheet by lazy {
        RoomNotificationBottomSheet()
    }
    /**
     * The cached notification setting that the sheet reads through onGetNotification. It is None
     * until a detail load or a successful change sets it.
     */
    private var notification: RoomNotification = RoomNotification.None
    /**
     * Kept up to date by onOffsetChanged. It is true only while the app bar offset is exactly 0.
     */
    private var appBarIsExpanded: Boolean = true

    /**
     * Created once with the activity and reused for every report. onReportRoomMessage fills in the
     * room data before each show.
     */
    private var reportScreen: RoomReportSheetFragment = RoomReportSheetFragment.newInstance()

    /**
     * The order must match the positions in TabAdapter.createFragment, because the array size also
     * sets the adapter's item count of 3.
     */
    private val tabName by lazy {
        arrayOf<String>(resources.getString(R.string.label_members), resources.getString(R.string.label_links), resources.getString(R.string.label_media))
    }

    /**
     * Starts as the intent extra and is replaced by a new parcel after every successful detail
     * load.
     */
    private var chatRoomParcel: ParcelableChatRoom? = null
    private var roomIds: ArrayList<String> = arrayListOf()

    /**
     * A room that is already muted offers only the leave option. Otherwise the dialog also offers
     * mute instead, which goes through onSelected(None) and sends the "mute" status.
     */
    private fun onLeaveRoomPressed() {
        val actions = if (chatRoomDetail?.isMuted == true) {
            arrayOf(getString(R.string.label_leave_room))
        } else {
            arrayOf(
                getString(R.string.label_leave_room),
                getString(R.string.label_mute_instead)
            )
        }
        Utils.showAlertPrompt(
            this@RoomChatDetailActivity,
            "${getString(R.string.label_want_to_leave_room)} (${chatRoomDetail?.title})",
            null,
            null,
            true,
            items = actions,
            onClickDialog = { dialog, which ->
                dialog.cancel()
                dialog.dismiss()
                if (actions[which] == getString(R.string.label_leave_room)) {
                    // When chatRoomDetail is still null, the let yields null, which is not equal
                    // to true, so the user counts as a non-creator. A creator only gets a toast
                    // and cannot leave.
                    val creator = chatRoomDetail?.let { it.creatorId == presenter.onGetUserData().userId } == true
                    if (creator) {
                        showActivityToast(getString(R.string.creator_leave_room))
                    } else {
                        showLoading()
                        // The loading indicator stays up until onSuccessLeaveRoom or onError hides
                        // it.
                        presenter.onLeaveRoom(chatRoomDetail?.id.toString())
                    }
                } else {
                    // The dialog choice is matched by its label text, so any choice other than the
                    // leave label is taken as mute instead.
                    onSelected(RoomNotification.None)
                }
            }
        )
    }

    fun onReportRoomMessage() {
        chatRoomDetail?.let {
            reportScreen.setRoomData(it)
            reportScreen.show(supportFragmentManager, RoomReportSheetFragment.TAG)
        }
    }

    private fun onReportRoomPressed() {
        // A suspended room, or access that forbids leaving, offers only the report option.
        val actions = if (chatRoomDetail?.isSuspended == true || !presenter.getRoomAccess().allowedLeaveRoom()) {
            arrayOf(
                getString(R.string.label_report_to_obrolia)
            )
        } else {
            arrayOf(
                getString(R.string.label_report_to_obrolia),
                getString(R.string.label_leave_room_instead)
            )
        }
        Utils.showAlertPrompt(
            this@RoomChatDetailActivity,
            "${getString(R.string.label_want_to_report_room)} (${chatRoomDetail?.title})",
            null,
            null,
            true,
            items = actions,
            onClickDialog = { _, which ->
                if (actions[which] == getString(R.string.label_leave_room_instead)) {
                    // Uses the same creator rule as onLeaveRoomPressed: a creator gets a toast
                    // instead of a leave request.
                    val creator = chatRoomDetail?.let { it.creatorId == presenter.onGetUserData().userId } == true
                    if (creator) {
                        showActivityToast(getString(R.string.creator_leave_room))
                    } else {
                        showLoading()
                        presenter.onLeaveRoom(chatRoomDetail?.id.toString())
                    }
                } else {
                    // The report sheet opens only after chatRoomDetail has loaded. Before that,
                    // choosing report does nothing.
                    onReportRoomMessage()
                }
            }
        )
    }

    /**
     * Starts from the singular label and switches to the plural label when a count above one is
     * found, checking the detail count before the parcel count. Example: detail 1 and parcel 3
     * fails the first test (1 is not above 1) and passes the second, so the plural label shows 3.
     * Detail 5 shows the plural label with 5.
     */
    private fun setCountMemberRoom() {
        var messageText = "${resources.getString(R.string.label_count_member_room, chatRoomDetail?.totalMembers
            ?: chatRoomParcel?.totalMembers.toString())}"

        // The Elvis operator binds tighter than >, so this reads (totalMembers ?: 1) > 1.
        if (chatRoomDetail?.totalMembers != null && chatRoomDetail?.totalMembers ?: 1 > 1) {
            messageText = "${resources.getString(R.string.label_count_members_room, (chatRoomDetail?.totalMembers
                ?: 1).toString())}"
        } else if (chatRoomParcel?.totalMembers != null && chatRoomParcel?.totalMembers ?: 1 > 1) {
            messageText = "${resources.getString(R.string.label_count_members_room, (chatRoomParcel?.totalMembers
                ?: 1).toString())}"
        }

        findViewById<TextView>(R.id.text_sub_app_bar_title).text = messageText
    }

    /**
     * Attaches the click handlers once, from onPrepare. Each handler reads the room fields when it
     * is tapped, so later detail loads are picked up.
     */
    private fun setupAction() {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tv_leave).setOnClickListener {
            onLeaveRoomPressed()
        }

        findViewById<TextView>(R.id.tv_mute).setOnClickListener {
            notificationSheet.show(supportFragmentManager, notificationSheet.tag)
        }

        findViewById<TextView>(R.id.tv_report).setOnClickListener {
            onReportRoomPressed()
        }

        findViewById<TextView>(R.id.tv_invite).setOnClickListener {
            // Passes chatRoomParcel, which already holds the latest detail once
            // onSuccessGetRoomDetail has replaced it.
            InviteFriendsActivity.launch(this, chatRoomParcel, false)
        }

        findViewById<TextView>(R.id.tv_settings).setOnClickListener {
            // Prefers a parcel built from the loaded detail, and falls back to the intent parcel.
            RoomSettingActivity.launch(this, chatRoomDetail?.toParcelable() ?: chatRoomParcel, isFromFindOrDiscoveryPage)
        }
    }

    /**
     * Runs in onPrepare and again after every detail load or RoomInfoUpdatedEvent. Each field
     * prefers chatRoomDetail and falls back to the parcel.
     */
    private fun setupHeader() {
        val toolbar = findViewById<Toolbar>(R.id.chat_action_bar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<ShapeableImageView>(R.id.img_room).loadImage(chatRoomDetail?.avatar
            ?: chatRoomParcel?.avatar)
        findViewById<TextView>(R.id.tvAppBarTitle).text = chatRoomDetail?.title
            ?: chatRoomParcel?.title

        findViewById<TextView>(R.id.text_sub_app_bar_title).visible()

        setCountMemberRoom()

        findViewById<AppCompatImageView>(R.id.iv_official_room).visibility =
            if (chatRoomDetail?.isOfficial ?: chatRoomParcel?.isOfficial ?: false) View.VISIBLE else View.GONE

        findViewById<AppCompatImageView>(R.id.iv_private_room).visibility =
            if (chatRoomDetail?.isPublic ?: chatRoomParcel?.isPublic ?: true) View.GONE else View.VISIBLE
    }

    /**
     * Computes action visibility once, from the intent parcel and the room access that onPrepare
     * set up. Later detail loads do not re-run it. Only moderation events toggle the leave button
     * afterwards.
     */
    private fun setupView() {
        findViewById<ImageView>(R.id.imageDetailRoomInfo).gone()
        findViewById<ImageView>(R.id.imageCallPersonal).gone()
        // The leave button is visible only when all three hold: the room is not suspended, the
        // user is not its creator, and room access allows leaving.
        findViewById<TextView>(R.id.tv_leave).visibility =
            if (!(chatRoomParcel?.isSuspended ?: false) && !(chatRoomParcel?.let { it.creatorId == presenter.onGetUserData().userId } ?: false) && presenter.getRoomAccess().allowedLeaveRoom())
                View.VISIBLE
            else View.GONE
        findViewById<TextView>(R.id.tv_report).visibility =
            if (presenter.getRoomAccess().allowedReportRoom() && !(chatRoomParcel?.isOfficial ?: false)) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_settings).visibility =
            if (presenter.getRoomAccess().allowedToSettingRoom()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_mute).visibility =
            if (presenter.getRoomAccess().allowedMuteRoom()) View.VISIBLE else View.GONE
        // Registered only here, which runs once from onPrepare, so the listener is added a single
        // time.
        findViewById<AppBarLayout>(R.id.appbar_layout).addOnOffsetChangedListener(this)
    }

    private fun setupViewPager() {
        // The adapter receives the parcel as it is during onPrepare, before any detail load has
        // replaced it.
        findViewById<ViewPager2>(R.id.vp_chat_detail).adapter = TabAdapter(supportFragmentManager, lifecycle, chatRoomParcel)
        TabLayoutMediator(findViewById(R.id.tl_chat_detail), findViewById(R.id.vp_chat_detail), { tab, position ->
            tab.text = tabName[position]
        }).attach()
    }

    /**
     * An inner class so that it can read tabName from the activity.
     */
    inner class TabAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        val chatRoom: ParcelableChatRoom?
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Positions 0, 1 and 2 match the Members, Links and Media entries of tabName. getItemCount
         * keeps positions inside that range.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> MembersFragment.newInstance(chatRoom)
            1 -> LinkFragment.newInstance()
            2 -> MediaFragment.newInstance()
            else -> throw Exception("Not implemented")
        }

        override fun getItemCount(): Int = tabName.size
    }

    // Shows the moderation notice that matches the event type
    private fun showRoomAction(type: String?) {
        // Exits without any dialog when room access does not allow moderation notices.
        if (!presenter.getRoomAccess().allowedToShowErrorModeration()) return
        when (type) {
            "room_participant_suspend", "room_suspended" -> {
                // After OK, a suspension posts DestroyEvent and then closes only this screen. A
                // ban closes it and goes to the landing chat room. A kick asks the presenter to
                // delete the room.
                // @Subscribe handlers run on the posting thread by default, so each dialog is
                // built on the UI thread.
                PeldavikAndroidUtil.runOnUIThread {
                    // Hides the leave button while the room is suspended.
                    findViewById<TextView>(R.id.tv_leave).gone()
                    Utils.showAlertPrompt(
                        this@RoomChatDetailActivity,
                        resources.getString(R.string.label_have_been_suspended),
                        HtmlCompat.fromHtml(getString(R.string.main_ok_label), HtmlCompat.FROM_HTML_MODE_COMPACT),
                        getColorByCompat(android.R.color.holo_blue_dark),
                        false,
                        emptyArray(),
                        false,
                        false,
                        onClickDialog = { dialog, _ ->
                            dialog.cancel()
                            dialog.dismiss()
                            EventBus.getDefault().post(DestroyEvent())
                            finish()
                        }
                    )
                }
            }
            "room_participant_unsuspend", "room_unsuspended" -> {
                PeldavikAndroidUtil.runOnUIThread {
                    // Brings back the leave button that the suspension notice hid.
                    findViewById<TextView>(R.id.tv_leave).visible()
                    Utils.showAlertPrompt(
                        this@RoomChatDetailActivity,
                        resources.getString(R.string.label_have_been_unsuspended),
                        HtmlCompat.fromHtml(getString(R.string.main_ok_label), HtmlCompat.FROM_HTML_MODE_COMPACT),
                        getColorByCompat(android.R.color.holo_blue_dark),
                        false,
                        emptyArray(),
                        false,
                        false,
                        onClickDialog = { dialog, _ ->
                            dialog.cancel()
                            dialog.dismiss()
                        }
                    )
                }
            }
            "room_participant_ban", "room_banned" -> {
                PeldavikAndroidUtil.runOnUIThread {
                    Utils.showAlertPrompt(
                        this@RoomChatDetailActivity,
                        getString(R.string.banned_message, chatRoomParcel?.title),
                        HtmlCompat.fromHtml(getString(R.string.main_ok_label), HtmlCompat.FROM_HTML_MODE_COMPACT),
                        getColorByCompat(android.R.color.holo_blue_dark),
                        false,
                        emptyArray(),
                        false,
                        false,
                        onClickDialog = { dialog, _ ->
                            dialog.cancel()
                            dialog.dismiss()
                            finish()
                            EventBus.getDefault().post(DestroyEvent())
                            PeldavikApplication.gotoLandingChatRoom(this, false)
                        }
                    )
                }
            }
            "room_participant_kick", "room_kicked" -> {
                PeldavikAndroidUtil.runOnUIThread {
                    Utils.showAlertPrompt(
                        this@RoomChatDetailActivity,
                        getString(R.string.kick_message, chatRoomParcel?.title.orEmpty()),
                        HtmlCompat.fromHtml(getString(R.string.main_ok_label), HtmlCompat.FROM_HTML_MODE_COMPACT),
                        getColorByCompat(android.R.color.holo_blue_dark),
                        false,
                        emptyArray(),
                        false,
                        false,
                        onClickDialog = { dialog, _ ->
                            dialog.cancel()
                            dialog.dismiss()
                            EventBus.getDefault().post(DestroyEvent())

                            presenter.onDeleteRoom(chatRoomParcel?.id.orEmpty())
                        }
                    )
                }
            }
        }
    }

    /**
     * Hands the selected comment back to the activity that started this one, under
     * COMMENT_TO_MESSAGE with RESULT_OK, and then closes.
     */
    override fun goToMessage(comment: PeldavikComment) {
        val intent = Intent()
        intent.putExtra(COMMENT_TO_MESSAGE, comment)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers with EventBus before setup, so the @Subscribe handlers below can fire from
        // this point until onDestroy.
        EventBus.getDefault().registerGracefully(this)
        onPrepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the bus stops delivering events to a destroyed activity. hideLoading
        // clears any loading state that is still shown.
        EventBus.getDefault().unregisterGracefully(this)
        hideLoading()
    }

    /**
     * The order matters: the extras must be read and room access set before setupView queries that
     * access. Because onResume follows onCreate, opening the screen requests the detail twice,
     * first with false here and then with true.
     */
    override fun onPrepare() {
        chatRoomParcel = intent?.getParcelableExtra(CHAT_ROOM_DATA)
        roomIds = intent?.getStringArrayListExtra(ROOM_IDS_DATA) ?: arrayListOf()
        isFromFindOrDiscoveryPage = intent?.getBooleanExtra("com.peldavik.chat.from_find_or_discovery_room", false) ?: false
        // forceAsAdmin is true only when the launch came from the find or discovery page.
        presenter.getRoomAccess().setData(room = chatRoomParcel!!.toDomain(), forceAsAdmin = isFromFindOrDiscoveryPage)
        setupHeader()
        setupView()
        setupViewPager()
        setupAction()
        presenter.onGetRoomDetail(chatRoomParcel!!.id, false)

        // Any status other than "all" (mention-only or none) counts as do-not-disturb for the mute
        // icon. A missing parcel counts as not muted.
        val isDndEnabled = chatRoomParcel?.let {
            !it.isNotificationAll
        } ?: false
        toggleIconMute(isDndEnabled)
    }

    override fun onResume() {
        super.onResume()
        if (chatRoomParcel != null) {
            presenter.onGetRoomDetail(chatRoomParcel?.id.toString(), true)
        }
    }

    @Subscribe
    fun onRoomChatDetailBehaviourEvent(event: RoomChatDetailBehaviourEvent) {
        // Expands the collapsed app bar with an animation. Nothing happens if it is already
        // expanded.
        if (!appBarIsExpanded) {
            findViewById<AppBarLayout>(R.id.appbar_layout)?.setExpanded(true, true)
        }
    }

    @Subscribe
    fun onRoomLeaveEvent(event: RoomLeaveEvent) {
        // Only a leave event for this screen's room opens the dialog. OK posts DestroyEvent and
        // asks the presenter to delete the room.
        if (event.roomId == chatRoomParcel?.id) {
            PeldavikAndroidUtil.runOnUIThread {
                Utils.showAlertPrompt(
                    this@RoomChatDetailActivity,
                    getString(R.string.label_have_been_left_room, chatRoomParcel?.title),
                    HtmlCompat.fromHtml(getString(R.string.main_ok_label), HtmlCompat.FROM_HTML_MODE_COMPACT),
                    getColorByCompat(android.R.color.holo_blue_dark),
                    false,
                    emptyArray(),
                    false,
                    false,
                    onClickDialog = { dialog, _ ->
                        dialog.cancel()
                        dialog.dismiss()
                        EventBus.getDefault().post(DestroyEvent())
                        presenter.onDeleteRoom(chatRoomParcel?.id.orEmpty())
                    }
                )
            }
        }
    }

    @Subscribe
    fun onRoomMemberCountEvent(event: RoomMemberCountEvent) {
        if (event.roomId == chatRoomDetail?.id.toString()) {
            chatRoomParcel?.let {
                // The local count moves by one instead of being refetched, and a null count stays
                // null. The detail count, which setCountMemberRoom prefers, moves the same way.
                // The match uses chatRoomDetail's id, not the parcel's.
                it.totalMembers = if (event.isAdded) {
                    it.totalMembers?.plus(1)
                } else {
                    it.totalMembers?.minus(1)
                }
            }
            chatRoomDetail?.let {
                it.totalMembers = if (event.isAdded) it.totalMembers?.plus(1) else it.totalMembers?.minus(1)
            }
            // Example: with a detail count of 2 and a removal event, both counts become 1 and the
            // subtitle switches to the singular label.
            setCountMemberRoom()
        }
    }

    @Subscribe
    fun onRoomModerationEvent(event: RoomModerationEvent) {
        // Moderation events for other rooms are ignored. showRoomAction applies its own access
        // check.
        if (event.roomId == chatRoomParcel?.id) {
            showRoomAction(event.type)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // An offset of 0 means fully expanded. Any scroll up makes the offset negative, and the
        // flag becomes false.
        appBarIsExpanded = verticalOffset == 0
    }

    override fun onError(error: Error) {
        // Failures only end the loading state. No message is shown here.
        hideLoading()
    }

    /**
     * Maps the sheet choice to the status string "all", "mention" or "mute". The loading indicator
     * ends in onSuccessSetNotificationChatRoom or onError.
     */
    override fun onSelected(notification: RoomNotification) {
        showLoading()
        if (notification == RoomNotification.AllMessage) {
            presenter.setNotificationChatRoom(chatRoomParcel?.id ?: null.toString(), "all")
        } else if (notification == RoomNotification.OnlyMention) {
            presenter.setNotificationChatRoom(chatRoomParcel?.id ?: null.toString(), "mention")
        } else if (notification == RoomNotification.None) {
            presenter.setNotificationChatRoom(chatRoomParcel?.id ?: null.toString(), "mute")
        }
    }

    override fun onGetNotification(): RoomNotification {
        // Returns the cached value, so the sheet shows the last known setting without a new
        // request.
        return notification
    }

    /**
     * Replaces both room copies, so invite and settings use the fresh data. None is checked before
     * mention-only, and any other status becomes AllMessage. setupView and the tabs are not
     * rebuilt.
     */
    override fun onSuccessGetRoomDetail(chatRoom: ChatRoom) {
        this.chatRoomDetail = chatRoom
        chatRoomParcel = chatRoom.toParcelable()
        notification = if (chatRoom.isNotificationNone) {
            RoomNotification.None
        } else if (chatRoom.isNotificationOnlyMention) {
            RoomNotification.OnlyMention
        } else {
            RoomNotification.AllMessage
        }
        toggleIconMute(!chatRoom.isNotificationAll)
        setupHeader()
    }

    override fun onSuccessLeaveRoom(chatRoomId: String) {
        hideLoading()
        // Moves to the landing chat room. This method does not call finish itself.
        PeldavikApplication.gotoLandingChatRoom(this, false)
    }

    override fun onSuccessSetNotificationChatRoom(status: String) {
        // Applies the new status to a domain copy of the parcel and broadcasts it. The icon and
        // the cached setting change only when both the parcel and the converted room are non-null.
        chatRoomParcel?.let { parcelableChatRoom ->
            parcelableChatRoom.toDomain()?.let { domainChatRoom ->
                domainChatRoom.notificationStatus = status
                // This activity is registered too, so with EventBus's default posting-thread
                // delivery, roomInfoUpdateEvent runs here first. It replaces chatRoomDetail and
                // redraws the header before the lines below run.
                EventBus.getDefault().post(RoomInfoUpdatedEvent(domainChatRoom))

                notification = if (domainChatRoom.isNotificationNone) {
                    RoomNotification.None
                } else if (domainChatRoom.isNotificationOnlyMention) {
                    RoomNotification.OnlyMention
                } else {
                    RoomNotification.AllMessage
                }
                toggleIconMute(!domainChatRoom.isNotificationAll)
            }
        }
        // Runs even when the parcel or its conversion is null, so the loading indicator always
        // ends after a successful change.
        hideLoading()
    }

    override fun onSuccessReportRoom() {
        showActivityToast(getString(R.string.report_room_success))
    }

    @Subscribe
    fun roomInfoUpdateEvent(event: RoomInfoUpdatedEvent) {
        chatRoomDetail = event.chatRoom
        setupHeader()
    }

    /**
     * Do-not-disturb gives grey text, a grey tint and the mute drawable. Otherwise the button uses
     * the primary font color and the unmute drawable. The drawable is the top compound drawable.
     */
    private fun toggleIconMute(isDndEnabled: Boolean) {
        findViewById<TextView>(R.id.tv_mute).apply {
            val colorState = if (isDndEnabled) {
                ContextCompat.getColor(context, R.color.grey_69707e)
            } else {
                ContextCompat.getColor(context, R.color.fontPrimary)
            }
            setTextColor(colorState)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(colorState))
            if (isDndEnabled) {
                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_peldavik_room_detail_mute, 0, 0)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_peldavik_room_detail_unmute, 0, 0)
            }
        }
    }

    /**
     * Parses the room id as a Long. A non-numeric id makes toLong throw NumberFormatException, and
     * a missing parcel gives null.
     */
    override fun getRoomIdForLink(): Long? = chatRoomParcel?.id?.toLong()

    override fun getRoomIdForMedia(): Long? = chatRoomParcel?.id?.toLong()

    /**
     * Both tabs are always told that this is a chat room.
     */
    override fun isChatRoomForLink(): Boolean = true

    override fun isChatRoomForMedia(): Boolean = true
}
