/*
 * Shows another user's detail screen for a chat room passed in the launch intent: a header, three
 * tabs (about, links, media) and a row of actions for gift, mute, invite, report and block.
 * onCreate registers on the default EventBus and runs onPrepare, which reads the room, asks the
 * presenter for profile, mute and friendship data, then wires the views. Presenter results come
 * back through the UserDetailV2.View callbacks, which update the shared friends, isMuteUser and
 * badge fields and redraw the action row through onChangeStatusFriendship, setStateButton and
 * toggleIconMute. Block and unblock changes are also exchanged with other screens as EventBus
 * events.
 */
package com.peldavik.chat.app.ui.v2.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.peldavik.call.dg.DgCall
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.AcceptFriendParticipantEvent
import com.peldavik.chat.app.infrastructures.events.BlockedUserParticipantEvent
import com.peldavik.chat.app.infrastructures.events.DGBroadcastEvent
import com.peldavik.chat.app.infrastructures.events.RoomModerationEvent
import com.peldavik.chat.app.infrastructures.events.UnBlockedUserParticipantEvent
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.setTextViewDrawableColor
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.ui.activities.BaseActivity
import com.peldavik.chat.app.ui.fragments.ReportUserSheetFragment
import com.peldavik.chat.app.ui.v2.fragments.AboutFragment
import com.peldavik.chat.app.ui.v2.fragments.LinkFragment
import com.peldavik.chat.app.ui.v2.fragments.MediaFragment
import com.peldavik.chat.app.ui.v2.presenters.UserDetailV2Presenter
import com.peldavik.chat.app.ui.v2.views.UserDetailV2
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.Error
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionConfirmationBottomSheet
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import java.io.File
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class UserDetailV2Activity : BaseActivity(R.layout.activity_user_detail_v2) , UserDetailV2.View,
    FriendActionConfirmationBottomSheet.FriendActionConfirmationListener, LinkFragment.OnLinkFragmentInteractionListener, MediaFragment.OnMediaFragmentInteractionListener {

    /**
     * Current label size in pixels, starting at the _9ssp dimension; adjustSizeActionMenu lowers
     * it and it is never reset, so every later call starts from the already shrunk size.
     */
    private var currentSize = 0
    /**
     * Pixel size of one ssp step, subtracted from currentSize on each shrink pass.
     */
    private var textSize1Ssp = 0

    /**
     * Pager adapter for the three tabs; only the about page receives the chat room, while the
     * links and media pages call back into this activity through their listener interfaces.
     */
    inner class TabAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        val chatRoom: ParcelableChatRoom? = null) : FragmentStateAdapter(fragmentManager,lifecycle) {

        /**
         * Tied to tabName so the page count and the tab titles stay in step, giving three pages.
         */
        override fun getItemCount(): Int = tabName.size

        override fun createFragment(position: Int): Fragment {
            val fragment : Fragment = when(position) {
                0 -> AboutFragment.newInstance(chatRoom)
                1 -> LinkFragment.newInstance()
                2 -> MediaFragment.newInstance()
                else -> throw Exception("Not implemented")
            }
            return fragment
        }
    }

    companion object {

        /**
         * Intent extra key for the ParcelableChatRoom read back in onPrepare.
         */
        const val CHAT_ROOM_DATA = "chat_room_data"
        /**
         * Result extra key carrying the PeldavikComment returned by goToMessage.
         */
        const val COMMENT_TO_MESSAGE = "comment_to_message"

        /**
         * With a null room no extra is added, so onPrepare sees a null chatRoomParcel and queries
         * the presenter with empty user id and name. FLAG_ACTIVITY_NEW_TASK lets this start from a
         * context that is not an Activity.
         */
        fun launch(context: Context, room: ParcelableChatRoom?) {
            val intent = Intent(context, UserDetailV2Activity::class.java).apply {
                room?.let {
                    putExtra(CHAT_ROOM_DATA,it)
                }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var chatRoomParcel : ParcelableChatRoom? = null
    private val presenter : UserDetailV2.Presenter by lazy { UserDetailV2Presenter(this) }
    /**
     * Updated by the tab listener in setupViewPager; it is null when the selected tab is null.
     */
    var currentTab : Int? = 0
    private val tabName : Array<String> by lazy {
        arrayOf(
            resources.getString(R.string.label_about),
            resources.getString(R.string.label_links),
            resources.getString(R.string.label_media)
        )
    }
    /**
     * Null until onSuccessGetStatusFriendByUsername; before that the invite, block and profile
     * actions have no friend data to work with.
     */
    private var friends : Friends ? = null
    /**
     * Badge file from onSuccessGetProfile, passed to the report sheet; it stays null if the
     * profile has not loaded yet.
     */
    private var badge : File? = null
    /**
     * Written by both onSuccesGetStatusMute and onSuccessGetProfile, so whichever result arrives
     * last decides the mute label.
     */
    private var isMuteUser = false
    /**
     * One sheet instance for the activity's lifetime; onShowReportUserFragment checks isAdded so
     * it is not shown twice.
     */
    private val reportUserSheetFragment = ReportUserSheetFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets the @Subscribe handlers below receive block, unblock and
        // moderation events for as long as the activity exists.
        EventBus.getDefault().registerGracefully(this)
        // Both sizes are read before onPrepare because onPrepare calls adjustSizeActionMenu, which
        // relies on them.
        currentSize = resources.getDimensionPixelSize(R.dimen._9ssp)
        textSize1Ssp = resources.getDimensionPixelSize(R.dimen._1ssp)
        onPrepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregisterGracefully(this)
    }

    override fun deleteFriend(friends: Friends?) {}

    // Shrinks the action labels step by step until the invite label fits on one line
    private fun adjustSizeActionMenu (){
        // TextView.setTextSize(float) takes sp, so the pixel size is divided by scaledDensity; for
        // example 27 px at a scaledDensity of 3.0 gives 9 sp, and one 3 px step down gives 8 sp.
        val fontSize = currentSize/resources.displayMetrics.scaledDensity

        findViewById<TextView>(R.id.tv_send_gift).setTextSize(fontSize)
        findViewById<TextView>(R.id.tv_mute_user).setTextSize(fontSize)
        findViewById<TextView>(R.id.tv_invite_friend).setTextSize(fontSize)
        findViewById<TextView>(R.id.tv_report_user).setTextSize(fontSize)
        findViewById<TextView>(R.id.tv_block_user).setTextSize(fontSize)
        try {
            // The line count is read inside a lambda handed to runOnUIThread with 100L, not
            // directly after setTextSize; each pass that still finds more than one line removes
            // one ssp step and runs the whole method again, and a destroyed activity stops the
            // loop.
            PeldavikAndroidUtil.runOnUIThread({
                if (isDestroyed || findViewById<TextView>(R.id.tv_invite_friend).lineCount<=1){

                } else {
                    currentSize -= textSize1Ssp
                    adjustSizeActionMenu()
                }
            }, 100L)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Does nothing until friends is loaded; otherwise the Friends object is serialised with Gson
     * and handed, with the key other_profile, to the configured authorized listener if one exists.
     */
    private fun gotoOtherUserProfile() {
        friends?.let {
            val friendsString = Gson().toJson(it)
            PeldavikApplication.peldavikConfig?.getAuthorizedListener()?.authorized(this,"other_profile",friendsString)
        }
    }

    /**
     * Maps friendshipStatus to the action row; each branch ends with adjustSizeActionMenu because
     * the invite label text or visibility may have changed its width. A null friends or any
     * unlisted status falls into the else branch.
     */
    private fun onChangeStatusFriendship() {

        when (friends?.friendshipStatus) {
            "friend" -> {
                setStateButton(true)

                val tv_invite_friend = findViewById<TextView>(R.id.tv_invite_friend)
                tv_invite_friend.visibility = View.GONE

                adjustSizeActionMenu()
            }
            "blocking"->{
                // The invite label is made visible with the add-friend text before
                // setStateButton(false) greys and disables it along with the other actions.
                val tv_invite_friend = findViewById<TextView>(R.id.tv_invite_friend)
                tv_invite_friend.visibility = View.VISIBLE
                tv_invite_friend.text = tv_invite_friend.resources.getString(R.string.label_add_friend)
                setStateButton(false)

                adjustSizeActionMenu()
            }
            "waiting_response"->{
                // Only the text changes here; setStateButton(true) has already set the invite
                // label to the enabled white colour.
                setStateButton(true)

                val tv_invite_friend = findViewById<TextView>(R.id.tv_invite_friend)
                tv_invite_friend.text = resources.getString(R.string.label_friend_respond)

                adjustSizeActionMenu()
            }
            "requested"->{
                setStateButton(true)

                // setStateButton(true) leaves the label enabled, then the grey colour is applied
                // on top to mark the request as pending.
                val tv_invite_friend = findViewById<TextView>(R.id.tv_invite_friend)
                tv_invite_friend.text = tv_invite_friend.resources.getString(R.string.label_friend_requested)
                tv_invite_friend.setTextColor(ContextCompat.getColor(tv_invite_friend.context, R.color.grey_69707e))
                tv_invite_friend.setTextViewDrawableColor(R.color.grey_69707e)

                adjustSizeActionMenu()
            }
            else -> {
                setStateButton(true)

                val tv_invite_friend = findViewById<TextView>(R.id.tv_invite_friend)
                tv_invite_friend.text = tv_invite_friend.resources.getString(R.string.label_add_friend)
                tv_invite_friend.setTextColor(ContextCompat.getColor(tv_invite_friend.context, R.color.emoji_white))
                tv_invite_friend.setTextViewDrawableColor(R.color.emoji_white)

                adjustSizeActionMenu()
            }
        }
    }

    @Subscribe
    fun onRoomModerationEvent(event: RoomModerationEvent) {
        // Closes the screen only for a user_block moderation event on this same room id.
        if (event.roomId == chatRoomParcel?.id && event.type == "user_block") {
            finish()
        }
    }

    /**
     * Any BlockedUserParticipantEvent is applied without checking its payload; this activity also
     * receives the one it posts itself in onSuccessBlockUser, which sets the same status again.
     */
    @Subscribe
    fun onBlockedUserParticipantEvent(event: BlockedUserParticipantEvent) {
        friends?.friendshipStatus = "blocking"
        onChangeStatusFriendship()
    }

    /**
     * Likewise applied for any UnBlockedUserParticipantEvent, including the one this activity
     * posts in onSuccessUnBlockedUser.
     */
    @Subscribe
    fun onUnBlockedUserParticipantEvent(event: UnBlockedUserParticipantEvent) {
        friends?.friendshipStatus = "stranger"
        onChangeStatusFriendship()
    }

    /**
     * Profile data is filled in only when both the room and its userId exist; the sheet is shown
     * either way.
     */
    private fun onShowReportUserFragment(){
        if (!reportUserSheetFragment.isAdded) {
            chatRoomParcel?.let { room ->
                val userId = room.userId
                userId?.let {
                    reportUserSheetFragment.setProfileData(
                        userId,
                        room.title,
                        room.avatar,
                        "",
                        badge
                    )
                }
            }
            reportUserSheetFragment.show(supportFragmentManager,reportUserSheetFragment.tag)
        }
    }

    /**
     * The room id is passed in string form, so a missing room becomes the text null; nothing
     * happens when the friend has no peldavikUserId.
     */
    override fun onUnBlock(friends: Friends?) {
        friends?.peldavikUserId?.let {
            presenter.onUnBlockedUser("${chatRoomParcel?.id}", it)
        }
    }

    override fun onBlock(friends: Friends?) {
        friends?.peldavikUserId?.let {
            presenter.onBlockedUser("${chatRoomParcel?.id}",it)
        }
    }

    /**
     * Both friend-request replies need a friendRequestId; without one the presenter is not called.
     */
    override fun onIgnoreFriend(friends: Friends?) {
        friends?.friendRequestId?.let { presenter.onIgnoreFriendRequest(it) }
    }

    override fun onAcceptFriendRequest(friends: Friends?) {
        friends?.friendRequestId?.let { presenter.onAcceptFriendRequest(it) }
    }

    /**
     * Builds a keyed map and posts it as a DGBroadcastEvent for a subscriber elsewhere to open the
     * voucher screen; chatRoomParcel and its userId must be non-null here, otherwise the !!
     * throws.
     */
    private fun openSendDGVoucher() {
        val data: MutableMap<String, Any> =
            HashMap<String, Any>()
        data["id.co.obrolia.activity_name"] = "id.co.obrolia.purchase_game_voucher_activity"
        data["id.co.obrolia.chat_user_id"] = chatRoomParcel?.userId!!
        data["id.co.obrolia.chat_item_type"] = "id.co.obrolia.chat_item_type_gift"
        EventBus.getDefault()
            .post(DGBroadcastEvent(data))
    }

    /**
     * isActive false means the blocked state: it also stores isBlocking on the room, which
     * toggleIconMute later reads to colour and enable the mute action, so this must run before
     * that method for the two to agree.
     */
    private fun setStateButton(isActive : Boolean) {
        chatRoomParcel?.let {
            it.isBlocking = !isActive
        }

        val iconTintEnable = if (isActive)  R.color.emoji_white else R.color.grey_69707e

        findViewById<TextView>(R.id.tv_invite_friend).apply {
            setTextColor(ContextCompat.getColor(this.context,iconTintEnable))
            setTextViewDrawableColor(iconTintEnable)
            isEnabled = isActive
        }

        findViewById<TextView>(R.id.tv_mute_user).apply {
            setTextColor(ContextCompat.getColor(this.context,iconTintEnable))
            setTextViewDrawableColor(iconTintEnable)
            isEnabled = isActive
        }

        findViewById<TextView>(R.id.tv_send_gift).apply {
            setTextColor(ContextCompat.getColor(this.context,iconTintEnable))
            setTextViewDrawableColor(iconTintEnable)
            // The gift action is shown only when the presenter's user data allows gifting a DG
            // voucher, regardless of isActive.
            val isCanGiftDGVoucher = presenter.onGetUserData().isCanGiftDGVoucher
            visibility = if (isCanGiftDGVoucher) View.VISIBLE else View.GONE
            isEnabled = isActive
        }

        // The block label is only retitled, not disabled, so it stays usable for unblocking.
        findViewById<TextView>(R.id.tv_block_user).apply {
            val blockText = if (isActive) R.string.label_block else R.string.label_unblock
            text = resources.getString(blockText)
        }
    }

    private fun setupAction () {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener{
            this.finish()
        }

        // The flag and icon are flipped before the presenter call; onSuccessSetMute does nothing,
        // so this local state stands as set. chatRoomParcel and its userId must be non-null.
        findViewById<TextView>(R.id.tv_mute_user).setOnClickListener {
            this.isMuteUser=!isMuteUser

            this@UserDetailV2Activity.toggleIconMute(isMuteUser)
            val userId = chatRoomParcel?.userId!!
            presenter.onSetMuteUser(userId,isMuteUser)
        }

        findViewById<TextView>(R.id.tv_send_gift).setOnClickListener {
            openSendDGVoucher()
        }

        findViewById<TextView>(R.id.tv_report_user).setOnClickListener{
            onShowReportUserFragment()
        }

        // The activity passes itself as the listener, so the sheet's choice returns through the
        // FriendActionConfirmationListener overrides; the mode is 4 when friends.isBlocking is
        // true and 1 otherwise, including when friends is null.
        findViewById<TextView>(R.id.tv_block_user).setOnClickListener {
            showConfirmation(
                FriendActionConfirmationBottomSheet.newInstance(this,friends,
                    if (friends?.isBlocking == true) 4
                    else 1
                )
            )
        }

        // Acts only when the friend has a dgId: a waiting response opens the sheet in mode 3,
        // otherwise a friend request is sent for that dgId.
        findViewById<TextView>(R.id.tv_invite_friend).setOnClickListener {
            friends?.dgId?.let {
                if(friends?.isWaitingResponse == true) {
                    showConfirmation(
                        FriendActionConfirmationBottomSheet.newInstance(
                            this,friends,3
                        )
                    )
                } else {
                    presenter.onSendFriendRequest(it)
                }
            }
        }

        // Both the avatar and the title open the other user's profile.
        findViewById<ShapeableImageView>(R.id.img_room).setOnClickListener {
            gotoOtherUserProfile()
        }

        findViewById<TextView>(R.id.tvAppBarTitle).setOnClickListener {
            gotoOtherUserProfile()
        }
    }

    private fun setupHeader(){
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        findViewById<ShapeableImageView>(R.id.img_room).loadImage(chatRoomParcel?.avatar)
        findViewById<TextView>(R.id.tvAppBarTitle).apply { text = chatRoomParcel?.title }
        // The call and room-info icons of the shared app bar are hidden on this screen.
        findViewById<ImageView>(R.id.imageCallPersonal).gone()
        findViewById<ImageView>(R.id.imageDetailRoomInfo).gone()
    }

    private fun setupViewPager () {
        val adapter = TabAdapter(supportFragmentManager,lifecycle,chatRoomParcel)
        findViewById<ViewPager2>(R.id.vp_user_detail).adapter = adapter
        // The mediator takes each tab title from tabName by position, so titles and pages line up
        // with TabAdapter.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tl_user_detail), findViewById<ViewPager2>(R.id.vp_user_detail)) { tab, position ->
            tab.text = tabName.get(position)
        }.attach()
        findViewById<TabLayout>(R.id.tl_user_detail).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                currentTab = tab?.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    override fun onError(error: Error) {
        appToast(Utils.stringifyErrorMessage(error))
    }

    /**
     * The isAdded check keeps a repeated tap from showing the same sheet twice.
     */
    private fun showConfirmation(sheet : FriendActionConfirmationBottomSheet){
        if (!sheet.isAdded){
            sheet.show(supportFragmentManager,sheet.tag)
        }
    }

    private fun toggleIconMute(isMute : Boolean) {
        // Both null and true isBlocking give the grey colour, and the action is enabled only when
        // isBlocking is exactly false.
        val color = when (chatRoomParcel?.isBlocking) {
            false -> R.color.emoji_white
            else -> R.color.grey_69707e
        }
        findViewById<TextView>(R.id.tv_mute_user).apply {
            text = resources.getString(if (isMute) R.string.label_unmute else R.string.label_mute)
            setCompoundDrawablesWithIntrinsicBounds(0,if (isMute) R.drawable.ic_peldavik_room_detail_mute else R.drawable.ic_peldavik_room_detail_unmute,0,0)
            setTextViewDrawableColor(color)
            isEnabled = chatRoomParcel?.isBlocking == false
        }
    }

    /**
     * chatRoomParcel is read first because every later step uses it; missing user id or title are
     * sent to the presenter as empty strings. The initial setStateButton treats a null room as
     * blocked, and onChangeStatusFriendship later redraws once friendship status arrives.
     */
    override fun onPrepare() {
        chatRoomParcel = intent?.getParcelableExtra<ParcelableChatRoom>(CHAT_ROOM_DATA)

        val userId = chatRoomParcel?.userId ?: ""
        presenter.onGetProfile(userId)
        presenter.onGetStatusMute(userId)

        val name = chatRoomParcel?.title ?: ""
        presenter.onGetStatusFriendByUsername(name)

        adjustSizeActionMenu()
        setStateButton(chatRoomParcel?.isBlocking == false)

        setupHeader()
        setupViewPager()
        setupAction()
    }

    /**
     * Stores the result as the shared friends object that the click handlers and event handlers
     * mutate.
     */
    override fun onSuccessGetStatusFriendByUsername(friends: Friends) {
        this.friends = friends
        onChangeStatusFriendship()
    }

    override fun onSuccessAcceptFriendRequest() {
        // Status is updated locally, then other screens are told through
        // AcceptFriendParticipantEvent.
        friends?.friendshipStatus = "friend"
        onChangeStatusFriendship()
        EventBus.getDefault().post(AcceptFriendParticipantEvent())
    }

    override fun onSuccessIgnoreFriendRequest() {
        friends?.friendshipStatus = "stranger"
        onChangeStatusFriendship()
    }

    /**
     * The call is ended only when the active call is with the blocked user. userCallNow is cleared
     * only in that case.
     */
    override fun onSuccessBlockUser(alreadyBlock: Boolean, peldavikUserId: String) {
        // alreadyBlock true picks the already-blocked message, false the fresh-block message.
        val msg = when(alreadyBlock) {
            false -> getString(R.string.label_success_block)
            else -> getString(R.string.label_success_already_block)
        }
        appToast(msg)

        friends?.friendshipStatus = "blocking"
        onChangeStatusFriendship()
        val user = presenter.onGetUserData()
        if (user.userCallNow == peldavikUserId) {
            DgCall.endCall()
            DgCall.clearCurrentCall()
            user.updateUserCallNow(null)
        }
        // Posted with a null payload; subscribers here only react to the event type.
        EventBus.getDefault().post(BlockedUserParticipantEvent(null))
    }

    override fun onSuccesGetStatusMute(isMuteUser: Boolean) {
        this.isMuteUser = isMuteUser
        toggleIconMute(isMuteUser)
    }

    /**
     * Resets the status to stranger and forwards the user id so other screens can update too.
     */
    override fun onSuccessUnBlockedUser(peldavikUserId: String) {
        friends?.friendshipStatus = "stranger"
        onChangeStatusFriendship()
        EventBus.getDefault().post(UnBlockedUserParticipantEvent(peldavikUserId))
    }

    override fun onSuccessSendFriendRequest() {
        friends?.friendshipStatus = "requested"
        onChangeStatusFriendship()
    }

    override fun onSuccessSetMute(isMute: Boolean) {
    }

    /**
     * The mute state from the profile overrides any earlier value; a null isMuted counts as not
     * muted.
     */
    override fun onSuccessGetProfile(badge: File?, profile: Profile) {
        this.badge = badge
        this.isMuteUser = profile.isMuted ?: false
        toggleIconMute(isMuteUser)
    }

    /**
     * Gives the links and media pages this room's id as a Long, or null when no room was passed.
     */
    override fun getRoomIdForLink(): Long? {
        val id = chatRoomParcel?.id
        return if(id != null ) id.toLong() else null
    }

    override fun getRoomIdForMedia(): Long?  {
        val id = chatRoomParcel?.id
        return if(id != null ) id.toLong() else null
    }

    /**
     * Both pages are told this is not a chat room.
     */
    override fun isChatRoomForLink(): Boolean = false
    override fun isChatRoomForMedia(): Boolean = false

    /**
     * Returns the chosen comment to the caller under COMMENT_TO_MESSAGE with RESULT_OK and closes
     * the activity.
     */
    override fun goToMessage(comment: PeldavikComment) {
        val intent = Intent().apply {
            putExtra(COMMENT_TO_MESSAGE,comment)
        }

        setResult(Activity.RESULT_OK,intent)
        super.finish()
    }
}
