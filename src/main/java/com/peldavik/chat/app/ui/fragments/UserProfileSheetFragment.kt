/*
 * Shows one chat member's profile in a bottom sheet with the actions that apply to them, acting as
 * the view that UserProfileSheetPresenter reports back to. The caller fills the profile fields
 * through setProfileData and the other setters before the view is created. onViewCreated then
 * builds the presenter, and onPrepare runs a one-time setup that takes either the own-profile path
 * or the other-user path. Presenter callbacks update the cached Friends state and switch each
 * ViewFlipper from child 0, shown while a request is pending, to child 1 once it returns. Local
 * status changes go through setStateFriends, which redraws by calling onSuccessGetStatusBlockUser
 * again. EventBus registration spans onCreate to onDestroy, and the presence subscription spans
 * setProfileData to onDismiss.
 */
package com.peldavik.chat.app.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.BlockedUserModerationEvent
import com.peldavik.chat.app.infrastructures.events.BlockedUserParticipantEvent
import com.peldavik.chat.app.infrastructures.events.DGBroadcastEvent
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.addOrUpdateUser
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.convertHtmlEntities
import com.peldavik.chat.app.misc.fromHtml
import com.peldavik.chat.app.misc.getColorByCompat
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.handleMentionToText
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.setTextViewDrawableColor
import com.peldavik.chat.app.misc.showAlertDialog
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.activities.BlockedUsersActivity
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.presenters.UserProfileSheetPresenter
import com.peldavik.chat.app.ui.v2.activities.UserDetailV2Activity
import com.peldavik.chat.app.ui.views.UserProfileSheetView
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.BlockUser
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.User
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionConfirmationBottomSheet
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent
import app.ui.getColorValue
import app.ui.getFragmentString
import kotlinx.android.synthetic.main.fragment_user_profile.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.util.ArrayList

/**
 * Acts as the presenter's view, as the listener for the blocked-users sheet and as the listener
 * for friend-action confirmations, so results from all three come back to this sheet's widgets.
 */
class UserProfileSheetFragment : BottomSheetDialogFragment(), UserProfileSheetView.View, UserListBlockedFragment.UserListBlockListener, FriendActionConfirmationBottomSheet.FriendActionConfirmationListener {
  companion object {
    fun newInstance() = UserProfileSheetFragment()

    /**
     * The simple class name, usable as a fragment-manager tag when the sheet is shown.
     */
    val TAG = UserProfileSheetFragment::class.java.simpleName
  }

  /**
   * Assigned in onViewCreated, so any path that reaches the presenter before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var presenter: UserProfileSheetPresenter
  /**
   * This child sheet and the three below are created in initFragment during onPrepare and reused
   * on every tap, so isAdded checks keep a second copy from being shown.
   */
  private lateinit var userProfileBadgeSheetFragment: UserProfileBadgeSheetFragment
  private lateinit var sendDgPointsSheetFragment: SendDgPointsSheetFragment
  private lateinit var reportUserSheetFragment: ReportUserSheetFragment
  private lateinit var userBlockedSheetFragment: UserListBlockedFragment

  private var avatar: String? = null
  private var email: String? = null
  private var fullName: String? = null
  private var message: String? = null
  private var username: String? = null
  /**
   * channelId, chatRoomParcel and roomId are read only by openSendDGVoucher, where a null id turns
   * into the text "null" through toString().
   */
  private var channelId: Long? = null
  private var chatRoomParcel: ParcelableChatRoom? = null
  private var roomId: Long? = null
  /**
   * The last friendship state from the presenter, null until onSuccessGetStatusBlockUser runs;
   * most checks treat null as not blocking and not requested.
   */
  private var friends: Friends? = null
  private var isText: Boolean = false
  /**
   * Defaults to true; it changes which rule decides whether the personal-chat and add-friend rows
   * are shown.
   */
  private var isChatRoom = true
  private var isMyProfile: Boolean = false
  private var profile: Profile? = null
  private var iconBade: File? = null
  private var fileName: String? = null
  private var isStateOnline: Boolean = false
  /**
   * Accumulates pages of blocked users for the own profile; the same list instance is handed to
   * the blocked-users sheet.
   */
  private var usersBlocked: MutableList<User> = ArrayList()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_user_profile, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter = UserProfileSheetPresenter(this)
    // Runs when the dialog appears, not now, because the bottom-sheet container exists only once
    // the dialog is shown.
    dialog?.setOnShowListener {
      val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
      val behavior = BottomSheetBehavior.from(bottomSheet)
      // A large peek height together with STATE_EXPANDED makes the sheet open at full height
      // instead of the default half-expanded peek.
      behavior.peekHeight = 3840
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // Must come after the presenter is assigned, because both setup paths in onPrepare call the
    // presenter.
    onPrepare()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Visibility setup runs first, then the child sheets are created, then text and click listeners
   * are bound; the badge request is sent last, with an empty email when none was set.
   */
  override fun onPrepare() {
    if (!isMyProfile) {
      initOtherUserProfileAction()
    } else {
      initMyProfileAction()
    }
    initFragment()
    initUi()
    presenter.onGetUserBadge(email ?: "")
  }

  /**
   * Call before the sheet is shown, because onPrepare reads these fields only once. A null
   * isMyProfile counts as false, and only other users' presence is subscribed.
   */
  fun setProfileData(email: String, username: String, fullName: String? = null, avatar: String, message: String? = null, isMyProfile: Boolean? = false, isText: Boolean = false, isChatRoom: Boolean = true, isStateOnline: Boolean = false) {
    this.avatar = avatar
    this.email = email
    this.username = username
    this.fullName = fullName
    this.message = message
    this.isMyProfile = isMyProfile ?: false
    this.isText = isText
    this.isChatRoom = isChatRoom
    this.isStateOnline = isStateOnline

    if (!this.isMyProfile)
      PeldavikPusherApi.getInstance().subscribeUserOnlinePresence(email)
  }

  fun setChannelId(channelId: Long?) {
    this.channelId = channelId
  }

  fun setChatRoomParcel(chatRoomParcel: ParcelableChatRoom?) {
    this.chatRoomParcel = chatRoomParcel
  }

  /**
   * toLong throws NumberFormatException for a non-numeric id.
   */
  fun setRoomId(chatRoomId: String) {
    roomId = chatRoomId.toLong()
  }

  private fun initFragment() {
    userProfileBadgeSheetFragment = UserProfileBadgeSheetFragment.newInstance()
    sendDgPointsSheetFragment = SendDgPointsSheetFragment.newInstance()
    reportUserSheetFragment = ReportUserSheetFragment.newInstance()
    // Passes this sheet as the listener, so unblocks made in the list come back to
    // onSuccessUnBlockedUser.
    userBlockedSheetFragment = UserListBlockedFragment.newInstance(this)
  }

  private fun initUi() {
    tv_member_name.text = username ?: ""
    tv_member_full_name.isVisible = !fullName.isNullOrEmpty()
    tv_member_full_name.text = fullName ?: ""
    civ_avatar.loadImage(avatar)
    // The counter reads 0 until onSuccessGetBlockedList fills it.
    tv_blocked_user.text = getString(R.string.label_blocked_user, "0")

    ll_send_personal_chat.setOnClickListener {
      onSendPersonalChat()
    }

    ll_copy_message.setOnClickListener {
      onCopyMessage()
    }

    ll_block_user.setOnClickListener {
      // With no friendship state loaded this asks to block, since a null isBlocking falls back to
      // false.
      onBlockOrUnBlockUser(friends?.isBlocking ?: false)
    }

    ll_report_user.setOnClickListener {
      promptReportUser()
    }

    ll_user_badge?.setOnClickListener {
      onClickProfileBadge(profile)
    }

    ll_gift_point.setOnClickListener {
      openSendDgPoint()
    }

    ll_add_friend.setOnClickListener {
      addFriendRequest()
    }

    ll_gift_voucher.setOnClickListener {
      // The voucher flow starts only once the presenter holds user data.
      presenter.userData?.let {
        openSendDGVoucher()
        tv_send_gift_voucher.isEnabled = false
      }
    }

  }

  private fun onBlockOrUnBlockUser(isBlocking: Boolean) {
    // Builds a Friends value from the shown profile fields, passing null for the fields this sheet
    // does not know.
    val friend = Friends(avatar, fullName, null, email, null, null, username, null)
    // Action type 1 asks to block, 4 asks to unblock
    showConfirmation(FriendActionConfirmationBottomSheet.newInstance(this, friend, if (!isBlocking) 1 else 4))
  }

  /**
   * Acts only when the user has a dgId and the state explicitly says not yet requested; a null
   * friends or a null isRequested does nothing.
   */
  private fun addFriendRequest() {
    if (friends?.dgId != null) {
      if (friends?.isRequested == false) {
        if (friends?.isWaitingResponse == true) {
          // Action type 3 asks to respond to a pending request
          showConfirmation(FriendActionConfirmationBottomSheet.newInstance(this, friends, 3))
        } else {
          // Shows the loading child until onSuccessAddFriendRequest or onError switches back to
          // child 1.
          vf_add_friend?.displayedChild = 0
          presenter.onAddFriendRequest(friends?.dgId ?: "")
        }
      }
    }
  }

  override fun onSuccessAddFriendRequest() {
    vf_add_friend?.displayedChild = 1
    // The redraw in setStateFriends derives the look from isRequested, so the styling below then
    // sets the requested label, grey colour and icon explicitly.
    setStateFriends("requested")

    tv_add_friend.apply {
      text = getFragmentString(R.string.label_friend_requested)
      setTextColor(requireContext().getColorValue(R.color.grey_69707e))
      setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_q_add_friend, 0, 0, 0)
      this.setTextViewDrawableColor(R.color.grey_69707e)
    }
  }

  /**
   * Both a fresh block and an already-blocked answer mark the state as blocking, which swaps the
   * row label to unblock.
   */
  override fun onSuccessBlockedUser(context: Context) {
    vf_block_user?.displayedChild = 1
    setStateFriends("blocking")

    appToast(resources.getString(R.string.label_success_block))
  }

  override fun onAlreadyBlocked(context: Context) {
    vf_block_user?.displayedChild = 1
    setStateFriends("blocking")
    appToast(resources.getString(R.string.label_success_already_block))
  }

  override fun onSuccessUnBlockedUser() {
    vf_block_user?.displayedChild = 1
    setStateFriends("stranger")
  }

  /**
   * Resets both flippers so no loading view stays up after a failed add or block.
   */
  override fun onError(error: com.peldavik.chat.domain.Error) {
    vf_add_friend?.displayedChild = 1
    vf_block_user?.displayedChild = 1

    appToast(Utils.stringifyErrorMessage(error))
  }

  private fun openSendDgPoint() {
    if (!sendDgPointsSheetFragment.isAdded) {
      sendDgPointsSheetFragment.show(childFragmentManager, sendDgPointsSheetFragment.tag)
    }
  }

  /**
   * Packs the voucher purchase request into a key map and posts it as a DGBroadcastEvent for an
   * EventBus subscriber to act on; email must be set, because email!! throws otherwise.
   */
  private fun openSendDGVoucher() {
    val params = hashMapOf<String, Any?>().apply {
      put("id.co.obrolia.activity_name", "id.co.obrolia.purchase_game_voucher_activity")
      put("id.co.obrolia.chat_item_type", "id.co.obrolia.chat_item_type_gift")
      put("id.co.obrolia.chat_user_id", email!!)
      put("id.co.obrolia.chat_channel_id", channelId.toString())
      put("id.co.obrolia.chat_room_id", roomId.toString())
      put("id.co.obrolia.chat_channel_parcel", chatRoomParcel)
    }
    EventBus.getDefault().post(DGBroadcastEvent(params))
  }

  /**
   * The central redraw, used both for presenter results and for local changes through
   * setStateFriends.
   */
  override fun onSuccessGetStatusBlockUser(friends: Friends?) {
    this.friends = friends

    // For example, with status blocking and isChatRoom false, the voucher, personal-chat and
    // add-friend rows are all hidden.
    val isBlocked = this.friends?.friendshipStatus == "blocked" || this.friends?.friendshipStatus == "blocking"
    vf_gifting_voucher?.displayedChild = 1
    ll_gift_voucher.isVisible = !isBlocked && UserData.getInstance().isCanGiftDGVoucher

    vf_block_user?.displayedChild = 1
    // Shown only when isBlocked is explicitly false, so a null friends hides the block row.
    ll_block_user.isVisible = this.friends?.isBlocked == false

    // Inside a chat room only friends.isBlocked decides: with status blocking and isBlocked false
    // the personal-chat row stays visible while add-friend stays hidden, since add-friend needs
    // isChatRoom false.
    ll_send_personal_chat.isVisible = (!isBlocked && !isChatRoom) || (isChatRoom && this.friends?.isBlocked == false)
    vf_add_friend?.displayedChild = 1
    ll_add_friend.isVisible = (!isBlocked && !isChatRoom) && this.friends?.isFriend == false

    val blockUnBlockString = when (this.friends?.isBlocking ?: false){
      true -> { R.string.label_unblock_user }
      else -> { R.string.label_block_user }
    }

    tv_block_user.text = getFragmentString(blockUnBlockString)

    // White only when isRequested is explicitly false, and grey otherwise, including when friends
    // is null.
    val colorTextAndDrawable = when (this.friends?.isRequested == false) {
      true -> R.color.emoji_white
      else -> R.color.grey_69707e
    }

    // Requested wins over waiting-response, which wins over the plain add label.
    val labelAddFriend = when {
      this.friends?.isRequested ?: false -> {
        getFragmentString(R.string.label_friend_requested)
      }
      this.friends?.isWaitingResponse ?: false -> {
        getFragmentString(R.string.label_friend_respond)
      }
      else -> {
        getFragmentString(R.string.label_add_friend_user)
      }
    }

    // Reads the parameter, which at this point is the same object as this.friends.
    val icAddFriend = when (friends?.isRequested == false) {
      true -> R.drawable.ic_q_add_friend_user
      else -> R.drawable.ic_q_add_friend
    }

    tv_add_friend.apply {
      text = labelAddFriend
      setTextColor(requireContext().getColorValue(colorTextAndDrawable))
      setCompoundDrawablesWithIntrinsicBounds (icAddFriend, 0, 0, 0)
      this.setTextViewDrawableColor(colorTextAndDrawable)
    }
  }

  override fun onSuccessCheckBlockedUser(context: Context, result: BlockUser, directMessage: DirectMessage, isDirectMessage: Boolean) {
    // isBlock is true only when the block record is active and its blocked id is the current user,
    // meaning the viewed user has blocked this account.
    val isBlock = result.status && result.blockedId == UserData.getInstance().peldavikUserId
    // Not blocked and direct message opens the chat room; not blocked and not direct message opens
    // user detail; any blocked case shows the blocked alert.
    when {
      isDirectMessage && !isBlock -> {
        onOpenDirectMessage(directMessage)
      }
      !isDirectMessage && !isBlock -> {
        onOpenUserDetail(directMessage)
      }
      else -> {
        requireContext().showAlertDialog(
          this.getFragmentString(R.string.label_have_been_blocked_user_title),
          this.getFragmentString(R.string.label_have_been_blocked_user_sub_title),
          null,
          getFragmentString(R.string.main_ok_dialog_permission),
          false,
          true,
          true
        )
      }
    }
  }

  override fun onSuccessUnBlockedUser(user: User) {
    // Removes by equality, then recounts from the list rather than decrementing.
    usersBlocked.remove(user)
    tv_blocked_user.text = getString(R.string.label_blocked_user, "${usersBlocked.size}")
  }

  override fun onSuccessIgnoreFriendRequest() {
    vf_add_friend?.displayedChild = 1
    setStateFriends("stranger")
  }

  override fun onSuccessAcceptFriendRequest() {
    vf_add_friend?.displayedChild = 1
    setStateFriends("friend")
  }

  override fun onSuccessGetUserBadge(iconBade: File?, profile: Profile) {
    this.iconBade = iconBade
    this.profile = profile

    // The badge row stays hidden when the profile has a blank or null badge.
    ll_user_badge?.isVisible = (!profile.badge.isNullOrBlank())
    vf_user_bagde?.displayedChild = 1

    civ_user_badge.loadImage(this.iconBade)
    tv_user_badge.text = profile.badge
    // A null minimumBadgePoint is shown as an empty string.
    tv_user_points.text = requireContext().getString(R.string.label_minimum_points_needed, profile.minimumBadgePoint ?: "")
  }

  override fun onSuccessGetBlockedList(users: List<User>?) {
    if (users != null)
      // Merges the page into the existing list; a null page leaves the list as it is but still
      // refreshes the child sheet and the counter.
      usersBlocked.addOrUpdateUser(users)

    userBlockedSheetFragment.setUserBlockedList(usersBlocked)
    tv_blocked_user.text = getString(R.string.label_blocked_user, "${usersBlocked.size}")
  }

  private fun showConfirmation(friendActionConfirmationSheetFragment: FriendActionConfirmationBottomSheet) {
    if (!friendActionConfirmationSheetFragment.isAdded) {
      friendActionConfirmationSheetFragment.show(childFragmentManager, friendActionConfirmationSheetFragment.tag)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with the registration in onCreate.
    EventBus.getDefault().unregisterGracefully(this)
    presenter.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    // The blocked-users row is visible only on the own profile, so this refresh of name, avatar
    // and blocked list runs only there, for example after returning from BlockedUsersActivity.
    if (ll_list_blocked_user.visibility == View.VISIBLE) {
      tv_member_name.text = presenter.userData.userName
      civ_avatar.loadImage(presenter.userData.avatar)
      presenter.onGetUserBlockedList()
    }

  }

  override fun deleteFriend(friends: Friends?) {
  }

  /**
   * Needs a friendRequestId; without one the tap is ignored and the flipper stays as it was.
   */
  override fun onAcceptFriendRequest(friends: Friends?) {
    if (friends?.friendRequestId != null) {
      vf_add_friend?.displayedChild = 0
      presenter.onAcceptFriendRequest(friends.friendRequestId ?: "")
    }
  }

  /**
   * Same rule as accepting: without a friendRequestId nothing is sent.
   */
  override fun onIgnoreFriend(friends: Friends?) {
    if (friends?.friendRequestId != null) {
      vf_add_friend?.displayedChild = 0
      presenter.onIgnoreFriendRequest(friends.friendRequestId ?: "")
    }
  }

  override fun onBlock(friends: Friends?) {
    vf_block_user?.displayedChild = 0
    // A missing peldavikUserId is sent as an empty string.
    presenter.onBlockedUser(friends?.peldavikUserId ?: "")
  }

  override fun onUnBlock(friends: Friends?) {
    // Shows the loading child until onSuccessUnBlockedUser or onError switches back.
    vf_block_user?.displayedChild = 0
    presenter.onUnBlockedUser(friends?.peldavikUserId ?: "")
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Ends the presence subscription started in setProfileData.
    PeldavikPusherApi.getInstance().unsubscribeUserOnlinePresence(email)
  }

  @Subscribe
  fun onUserOnlinePresence(event: PeldavikUserStatusEvent) {
    // Presence events arrive for every subscribed user, so only events whose user matches this
    // email change the icons.
    if (event.getUser() == email) {
      iv_member_online.isVisible = event.isOnline()
      iv_member_offline.isVisible = !event.isOnline()
    }
  }

  @Subscribe
  fun onBlockedUserModerationEvent(event: BlockedUserModerationEvent) {
    usersBlocked.clear()
    presenter.userPage = 1
    presenter.onGetUserBlockedList()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    EventBus.getDefault().registerGracefully(this)
  }

  /**
   * Changes only the cached status and redraws, with no server fetch; when friends is null the
   * redraw runs with null state.
   */
  private fun setStateFriends(status: String) {
    friends?.friendshipStatus = status

    onSuccessGetStatusBlockUser(friends)
  }

  private fun toggleShowGiftingDGPoints(show: Boolean) {
    vf_gifting_point?.displayedChild = if (show) 1 else 0
  }

  private fun toggleShowGiftingDGVoucher(show: Boolean) {
    vf_gifting_voucher?.displayedChild = if (show) 1 else 0
  }

  /**
   * Own profile: shows the blocked-users row, hides both presence icons and sends avatar taps to
   * the configured authorization listener with the avatar key.
   */
  private fun initMyProfileAction() {
    ll_list_blocked_user.visible()
    iv_member_offline.gone()
    iv_member_online.gone()

    view_user_info.setOnClickListener {
      PeldavikApplication.peldavikConfig?.getAuthorizedListener()?.authorized(requireContext(), "avatar")
    }

    ll_list_blocked_user.setOnClickListener {
      activity?.startActivity(Intent(activity, BlockedUsersActivity::class.java))
    }

    presenter.onGetUserBlockedList()
    usersBlocked.clear()
  }

  /**
   * Other user's profile: shows the action rows, shows copy only for text messages, sets the
   * presence icon from the initial flag and starts the shimmers that cover the pending status
   * rows.
   */
  private fun initOtherUserProfileAction() {
    ll_user_badge?.visible()
    ll_send_personal_chat?.visible()
    ll_copy_message?.visibility = (if (isText) View.VISIBLE else View.GONE)
    ll_gift_voucher?.visible()
    ll_block_user?.visible()
    ll_report_user?.visible()

    when (isStateOnline) {
      true -> iv_member_online.visible()
      else -> iv_member_offline.visible()
    }

    shimmer_gift_point.startShimmer()
    shimmer_gift_voucher.startShimmer()
    shimmer_block_user.startShimmer()

    // Checks the block status first, and false routes a non-blocked result to user detail instead
    // of chat.
    view_user_info.setOnClickListener {
      if (email != null) {
        val username = this.username ?: resources.getString(R.string.chat_bubble_identity)
        val avatar = this.avatar ?: ""
        presenter.onCheckBlockedUser(DirectMessage(name = username, email = email ?: "", avatar = avatar), false)
      }
    }
    // The block and friend status is requested only when a username is known.
    username?.let {
      presenter.onGetStatusBlockUser(it)
    }
  }

  private fun onOpenDirectMessage(directMessage: DirectMessage) {
    // Opens the chat room with the new-task flags, then closes this sheet.
    ChatRoomActivity.launch(requireActivity(), directMessage.toParcelable(), Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
    dismiss()
  }

  /**
   * Closes this sheet first, then opens user detail.
   */
  private fun onOpenUserDetail(directMessage: DirectMessage) {
    dismiss()
    UserDetailV2Activity.launch(requireActivity(), directMessage.toParcelable())
  }

  /**
   * Passes true so a non-blocked result opens the chat room; with no email the tap does nothing.
   */
  private fun onSendPersonalChat() {
    if (email != null) {
      val username = this.username ?: resources.getString(R.string.chat_bubble_identity)
      val avatar = this.avatar ?: ""
      presenter.onCheckBlockedUser(DirectMessage(name = username, email = email ?: "", avatar = avatar), true)
    }
  }

  private fun onCopyMessage() {
    val getClipBoard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Converts mentions to plain text and then HTML entities; a null message puts a null text into
    // the clip.
    getClipBoard.setPrimaryClip(ClipData.newPlainText("text", message?.let { it.handleMentionToText() }?.convertHtmlEntities()))
    appToast(getString(R.string.label_message_copied))
  }

  private fun onShowReportUserFragment() {
    if (!reportUserSheetFragment.isAdded) {
      // Profile data is passed to the report sheet only when an email is known; the sheet is shown
      // either way.
      if (email != null) {
        val username = this.username ?: resources.getString(R.string.chat_bubble_identity)
        val avatar = this.avatar ?: ""
        val message = this.message ?: ""
        reportUserSheetFragment.setProfileData(email ?: "", username, avatar, message, iconBade, fileName)
      }
      reportUserSheetFragment.show(childFragmentManager, reportUserSheetFragment.tag)
    }
  }

  private fun onClickProfileBadge(profile: Profile?) {
    // Taps before onSuccessGetUserBadge has stored a profile do nothing.
    if (!userProfileBadgeSheetFragment.isAdded && profile != null) {
      val username = this.username ?: resources.getString(R.string.chat_bubble_identity)
      userProfileBadgeSheetFragment.setProfileData(username, profile)

      userProfileBadgeSheetFragment.show(childFragmentManager, userProfileBadgeSheetFragment.tag)
    }
  }

  private fun promptBlockUser() {
    Utils.showAlertPrompt(context as Context, getString(R.string.label_sure_block_user) + " " + tv_member_name.text + " ?", "<b>${getString(R.string.label_block_user)}</b>".fromHtml(), context?.let { it.getColorByCompat(R.color.colorAccent) }, false) { _, _ ->
      dismiss()

      EventBus.getDefault().post(BlockedUserParticipantEvent(email = email ?: ""))
    }
  }

  /**
   * Asks for confirmation, naming the shown member, before the report sheet opens.
   */
  private fun promptReportUser() {
    Utils.showAlertPrompt(context as Context, getString(R.string.label_sure_report_user) + " " + tv_member_name.text + " ?", "<b>${getString(R.string.label_report_user)}</b>".fromHtml(), context?.let { it.getColorByCompat(R.color.colorAccent) }, false) { _, _ ->
      onShowReportUserFragment()
    }
  }
}
