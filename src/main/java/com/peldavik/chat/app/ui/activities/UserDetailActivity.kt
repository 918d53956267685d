/*
 * Shows a user's detail screen from a chat room parcel. The header comes from the parcel, the
 * badge and mute state come from the presenter's profile, and a paged list shows the rooms shared
 * with that user. onCreate reads the parcel and calls onPrepare, which wires the listeners, builds
 * the adapter over roomList and starts the first profile and rooms-in-common requests; presenter
 * callbacks then fill the views. Blocking, calling and voucher gifting are posted on the EventBus
 * rather than carried out here. roomList is shared state: the adapter reads it and
 * onSuccessGetRoomsInCommon mutates it in place.
 */
package com.peldavik.chat.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.BlockedUserParticipantEvent
import com.peldavik.chat.app.infrastructures.events.DGBroadcastEvent
import com.peldavik.chat.app.infrastructures.events.RoomCallDirectUserDetail
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.getColorByCompat
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.invisible
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.scaleAnimation
import com.peldavik.chat.app.misc.setProfileImage
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.adapters.ChatRoomListAdapter
import com.peldavik.chat.app.ui.components.PeldavikChatScrollListener
import com.peldavik.chat.app.ui.fragments.ReportUserSheetFragment
import com.peldavik.chat.app.ui.fragments.SendDgPointsSheetFragment
import com.peldavik.chat.app.ui.fragments.StatusJoinedSheetFragment
import com.peldavik.chat.app.ui.fragments.UserProfileBadgeSheetFragment
import com.peldavik.chat.app.ui.presenters.UserDetailPresenter
import com.peldavik.chat.app.ui.views.UserDetailView
import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonRequest
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.StatusRoomJoined
import kotlinx.android.synthetic.main.activity_user_detail.*
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Serves as the presenter's view, the adapter's listener and the scroll listener, so results from
 * all three come back through the overrides below.
 */
class UserDetailActivity : BaseActivity(R.layout.activity_user_detail), UserDetailView.View,
  ChatRoomListAdapter.OnChatRoomListAdapterInteractionListener, PeldavikChatScrollListener.Listener {
  private val presenter = UserDetailPresenter(this)
  /**
   * Both sheets are created once per activity and reused; the isAdded checks before show keep one
   * from being added twice.
   */
  private val userProfileBadgeSheetFragment = UserProfileBadgeSheetFragment.newInstance()
  private val sendDgPointsSheetFragment = SendDgPointsSheetFragment.newInstance()
  private var chatRoomParcel: ParcelableChatRoom? = null
  private var profile: Profile? = null
  private var badge: File? = null
  /**
   * Becomes true after the mute switch fires its listener; from then on, profile responses no
   * longer overwrite the switch.
   */
  private var isMuteChange = false
  private var roomsAdapter: ChatRoomListAdapter? = null
  /**
   * Assigned in onPrepare, so any sheet use before onCreate finishes would throw
   * UninitializedPropertyAccessException.
   */
  private lateinit var statusJoinedSheetFragment: StatusJoinedSheetFragment
  private lateinit var reportUserSheetFragment: ReportUserSheetFragment
  /**
   * The adapter holds this same instance, so it must be cleared and refilled rather than
   * reassigned.
   */
  private val roomList = ArrayList<ChatRoom>()

  companion object {
    fun launch(context: Context, chatRoomParcel: ParcelableChatRoom?) {
      context.startActivity(
        Intent(context, UserDetailActivity::class.java).apply {
          if (chatRoomParcel != null) putExtra("chatRoomData", chatRoomParcel)
          // With REORDER_TO_FRONT, an existing instance is brought forward instead of being
          // recreated, so onCreate does not run again for it.
          addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(chat_action_bar)
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
    supportActionBar?.setDisplayShowTitleEnabled(false)

    chatRoomParcel = intent?.getParcelableExtra("chatRoomData")
    tv_groups_in_common.text = getString(R.string.label_groups_in_common, "0")
    // Temporary text; onPrepare replaces it with the parcel title.
    tv_user_name.text = chatRoomParcel?.creator
    title = chatRoomParcel?.title
    iv_official_room.visibility = if (chatRoomParcel?.isOfficial == true) {
      View.VISIBLE
    } else {
      View.GONE
    }
    // Only an explicit false shows the private icon; null and true both hide it.
    iv_private_room.visibility = if (chatRoomParcel?.isPublic != false) {
      View.GONE
    } else {
      View.VISIBLE
    }

    onPrepare()
    // Hides these rows in those builds; onPrepare still attaches their click listeners.
    if (Utils.isDrop2() || Utils.isDrop3()) {
      cl_send_dg_point.gone()
      cl_block_user.gone()
      cl_report_user.gone()
    }
  }

  override fun onSuccessGetProfile(lastBadgeImage: File?, profile: Profile) {
    civ_badge_icon.setProfileImage(lastBadgeImage)

    this.profile = profile
    badge = lastBadgeImage

    if (!isMuteChange) {
      switch_mute_user.isChecked = profile.isMuted ?: false
    }

    // A null minimumBadgePoint is formatted as an empty string rather than "null".
    tv_minimum_points_needed.text =
      getString(R.string.label_minimum_points_needed, profile.minimumBadgePoint ?: "")
    tv_badge_name.text = profile.badge ?: ""

    // With no badge, the whole badge row and its top border are hidden.
    if (profile.badge == null) {
      view_border_top_1.gone()
      cl_user_badge.gone()
    } else {
      view_border_top_1.visible()
      cl_user_badge.visible()
    }
  }

  override fun onSuccessGetRoomsInCommon(chatRooms: List<ChatRoom>, isLoadMore: Boolean) {
    // A first page replaces the list and a load-more appends; two pages of 10 give 20 items and a
    // count label of "20".
    if (!isLoadMore) roomList.clear()
    roomList.addAll(chatRooms)
    updateRoomsCount()
    roomsAdapter?.notifyDataSetChanged()
  }

  override fun onMiddleOffListMessage() {
    shrinkHeaderInformation()
  }

  override fun onTopOffListMessage() {
    // Loads the next page only when online and no request is in flight, so repeated scroll
    // callbacks do not stack requests.
    if (presenter.isConnected(presenter.context) && !presenter.isLoading) {
      onLoadRoomsInCommon()
    }
  }

  override fun onBottomOffListMessage() {
    shrinkHeaderInformation()
  }

  override fun onScrollListener(scrollState: Int) {
  }

  /**
   * The request carries only the user id; the !! throws if the parcel or its userId is null.
   */
  private fun onLoadRoomsInCommon() {
    presenter.onGetRoomsInCommon(
      GetRoomsInCommonRequest(
        chatRoomParcel?.userId!!
      )
    )
  }

  override fun onSelectedChatRoom(chatRoom: ChatRoom) {
    if (statusJoinedSheetFragment.isVisible.not()) {
      statusJoinedSheetFragment.setStatusRoom(chatRoom)
      statusJoinedSheetFragment.show(supportFragmentManager, statusJoinedSheetFragment.tag)
    }
  }

  override fun onSuccessCheckStatusJoinedRoom(status: StatusRoomJoined, chatRoom: ChatRoom) {
    // A 403 in either the suspend or the ban status shows the status sheet; any other result opens
    // the room on its current channel.
    if (status.statusSuspend.code == 403 || status.statusBanned.code == 403) {
      if (!statusJoinedSheetFragment.isAdded) {
        statusJoinedSheetFragment.setStatusRoom(status, chatRoom)
        statusJoinedSheetFragment.show(supportFragmentManager, statusJoinedSheetFragment.tag)
      }
    } else {
      ChatRoomActivity.launch(
        this, chatRoom.toParcelable(toChannelId = chatRoom.currentChannelId),
        Intent.FLAG_ACTIVITY_NEW_TASK, true
      )
    }
  }

  override fun onError(error: Error) {
    appToast(Utils.stringifyErrorMessage(error))
  }

  override fun onPrepare() {
    // The same avatar feeds both the circular avatar and the collapsed header image.
    civ_avatar.loadImage(chatRoomParcel?.avatar)
    img_room.loadImage(chatRoomParcel?.avatar)
    statusJoinedSheetFragment = StatusJoinedSheetFragment.newInstance()
    reportUserSheetFragment = ReportUserSheetFragment.newInstance()
    tv_user_name.text = chatRoomParcel?.title

    cl_user_badge.setOnClickListener { openBadgeDetail() }
    cl_send_dg_point.setOnClickListener { openSendDgPoint() }
    cl_send_dg_voucher.setOnClickListener {
      openSendDGVoucher()
      // Disabled after one tap, so a single event is posted; onResume re-enables it if gifting is
      // still allowed.
      cl_send_dg_voucher.isEnabled = false
    }
    cl_report_user.setOnClickListener { onShowReportUserFragment() }
    cl_block_user.setOnClickListener {
      // `.let` runs even on null, so the inner check is what skips the prompt when there is no
      // user id.
      chatRoomParcel?.userId.let {
        if (it != null) {
          promptBlockUser(it)
        }
      }
    }

    val layoutManager = LinearLayoutManager(this)
    roomsAdapter = ChatRoomListAdapter(this, this, roomList, true)

    rv_groups_in_common.apply {
      this.layoutManager = layoutManager
      setHasFixedSize(true)
      adapter = roomsAdapter
      addOnScrollListener(PeldavikChatScrollListener(layoutManager, this@UserDetailActivity))
    }

    switch_mute_user.setOnCheckedChangeListener { _, isChecked ->
      isMuteChange = true
      presenter.onSetMuteUser(chatRoomParcel?.userId!!, isChecked)
    }

    // Shows "0" until the first page arrives.
    updateRoomsCount()
    onLoadRoomsInCommon()
    // Runs after the mute listener is attached, so the switch is already wired when
    // onSuccessGetProfile sets it.
    presenter.onGetProfile(chatRoomParcel?.userId!!)
    ib_back.setOnClickListener { super.onBackPressed() }
  }

  /**
   * The dialog only confirms; on confirm it posts BlockedUserParticipantEvent for a subscriber
   * elsewhere, then closes this screen.
   */
  private fun promptBlockUser(peldavikUserId: String) {
    Utils.showAlertPrompt(
      this,
      "${getString(R.string.label_sure_block_user)} ${chatRoomParcel?.title} ?",
      Html.fromHtml("<b>${getString(R.string.label_block_user)}</b>"),
      this.getColorByCompat(R.color.colorAccent),
      false
    ) { dialog, _ ->
      EventBus.getDefault().post(BlockedUserParticipantEvent(peldavikUserId))
      dialog.dismiss()
      finish()
    }
  }

  private fun updateRoomsCount() {
    tv_groups_in_common.text =
      resources.getString(R.string.label_groups_in_common, roomList.size.toString())
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    // The call item appears only in the isDrop4 build; both paths return the superclass result.
    if (Utils.isDrop4()) {
      menuInflater.inflate(R.menu.action_bar_call_menu, menu)
      return super.onCreateOptionsMenu(menu)
    }
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The call is handed off as an event, and returning true consumes the click.
    if (item.itemId == R.id.action_bar_call) {
      EventBus.getDefault().post(RoomCallDirectUserDetail())
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  private fun normalHeaderInformation() {
    // Scales the info block back to _70sdp over 100 and then hides the collapsed header views.
    cl_user_info.scaleAnimation(
      100,
      resources.getDimensionPixelSize(R.dimen._70sdp)
    ) {
      iv_private_room.invisible()
      img_room.invisible()
      tvAppBarTitle.invisible()
    }
  }

  private fun shrinkHeaderInformation() {
    // Collapses the info block to 0; if the callback flag is true, the collapsed image and title
    // appear 100 ms later.
    cl_user_info.scaleAnimation(100, 0) {
      Handler().postDelayed({
        if (it) {
          img_room.visible()
          tvAppBarTitle.visible()
        }
      }, 100)

    }
  }

  private fun onShowReportUserFragment() {
    if (reportUserSheetFragment.isAdded.not()) {
      // With a null userId, the sheet is still shown but setProfileData is not called.
      chatRoomParcel?.let {
        it.userId?.let { userId -> reportUserSheetFragment.setProfileData(userId, it.title, it.avatar, "", badge) }
      }
      reportUserSheetFragment.show(supportFragmentManager, reportUserSheetFragment.tag)
    }
  }

  private fun openBadgeDetail() {
    // Does nothing until a profile has loaded, so profile!! cannot be null here.
    profile?.let {
      if (userProfileBadgeSheetFragment.isAdded.not()) {
        userProfileBadgeSheetFragment.setProfileData(chatRoomParcel?.title ?: "", profile!!)
        userProfileBadgeSheetFragment.show(supportFragmentManager, userProfileBadgeSheetFragment.tag)
      }
    }
  }

  private fun openSendDgPoint() {
    if (sendDgPointsSheetFragment.isAdded.not()) {
      sendDgPointsSheetFragment.show(supportFragmentManager, sendDgPointsSheetFragment.tag)
    }
  }

  private fun openSendDGVoucher() {
    // The map entries name a target activity, the chat user and an item type; an event subscriber
    // elsewhere interprets them.
    val data: MutableMap<String, Any> = hashMapOf()

    data["id.co.obrolia.activity_name"] = "id.co.obrolia.purchase_game_voucher_activity"
    data["id.co.obrolia.chat_user_id"] = chatRoomParcel?.userId!!
    data["id.co.obrolia.chat_item_type"] = "id.co.obrolia.chat_item_type_gift"
    EventBus.getDefault().post(DGBroadcastEvent(data))
  }

  override fun onResume() {
    super.onResume()
    // Checked on every resume, so eligibility changes take effect and a tapped voucher row becomes
    // usable again.
    if (presenter.userData.isCanGiftDGVoucher) {
      cl_send_dg_voucher.visible()
      cl_send_dg_voucher.isEnabled = true
    } else {
      cl_send_dg_voucher.gone()
    }
  }

  override fun onDestroy() {
    // Drops the adapter before the presenter is torn down, so later callbacks find roomsAdapter
    // null and skip the notify.
    roomsAdapter = null
    presenter.onDestroy()
    super.onDestroy()
  }

  override fun setTopIndex(index: Int) {
  }

  override fun onSuccessSetMute(isMuted: Boolean) {
  }
}
