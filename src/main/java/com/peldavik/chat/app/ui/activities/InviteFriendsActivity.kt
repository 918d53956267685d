/*
 * Shows a paged, filterable list of friends for one chat room and sends room invitations, either
 * as one batch of selected friends (fresh invite) or one friend per tap. onCreate reads the room
 * parcel and mode from the intent, then onPrepare wires the views and starts loading.
 * InviteFriendsPresenter fetches friends and room info and answers through the View callbacks,
 * which refill the friendList and selectedFriends lists that were handed to the adapter. Search
 * text, filter picks and scrolling near the bottom all lead to onSearchFriend. A five-second timer
 * refreshes presence until onDestroy cancels it.
 */
package com.peldavik.chat.app.ui.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.createCustomSnackBar
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.invisible
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.subscribeOnlinePresence
import com.peldavik.chat.app.misc.toggleSetTextColor
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.adapters.FriendListDetailedAdapter
import com.peldavik.chat.app.ui.fragments.SearchScreenFragment
import com.peldavik.chat.app.ui.presenters.InviteFriendsPresenter
import com.peldavik.chat.app.ui.views.InviteFriendsView
import com.peldavik.chat.data.payload.api.participant.InviteRoomParticipantsBodyRequest
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Friend
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.Region
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.activity_invite_friends.*
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import app.ui.getStringRes
import app.ui2.textChanges

/**
 * Serves as the presenter's view, the adapter's listener and the filter dialogs' listener;
 * onCreate must set chatRoomParcel, chatRoomId and isFreshInvite before onPrepare, because the
 * adapter and the visible buttons depend on the mode.
 */
class InviteFriendsActivity : BaseActivity(R.layout.activity_invite_friends),
    FriendListDetailedAdapter.OnFriendListDetailedAdapterInteractionListener,
    SearchScreenFragment.OnSearchScreenFragmentInteractionListener, InviteFriendsView.View {

  companion object {
    /**
     * Extras are added only when given, so a null isFreshInvite leaves onCreate's default of true;
     * passing any flags value starts the screen with FLAG_ACTIVITY_NEW_TASK; onCreate requires
     * chatRoomData with a non-null id and throws without it.
     */
    fun launch(context: Context, chatRoomData: Parcelable? = null, isFreshInvite: Boolean? = null,
        flags: Int? = null) {
      val intent = Intent(context, InviteFriendsActivity::class.java)
      chatRoomData?.let {
        intent.putExtra("chatRoomData", chatRoomData)
      }
      isFreshInvite?.let {
        intent.putExtra("isFreshInvite", isFreshInvite)
      }
      flags?.let {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      context.startActivity(intent)
    }
  }

  /**
   * Set in onCreate from the required extra and passed to ChatRoomActivity when a fresh invite
   * finishes.
   */
  private lateinit var chatRoomParcel: ParcelableChatRoom
  private var friendListDetailedAdapter: FriendListDetailedAdapter? = null
  /**
   * Last chosen filter titles, handed back as the preselection when a dialog reopens; null means
   * nothing chosen or "all" was picked.
   */
  private var selectedFilterGame: String? = null
  private var selectedFilterPlatform: String? = null
  private var selectedFilterRegion: String? = null

  /**
   * The three dialogs are created once and reused; setSearchSelection tells which one is open by
   * checking isAdded.
   */
  private val searchGame: SearchScreenFragment = SearchScreenFragment.newInstance(
      SearchScreenFragment.TypeName.Game,
      this
  )
  private val searchPlatform: SearchScreenFragment = SearchScreenFragment.newInstance(
      SearchScreenFragment.TypeName.Platform,
      this
  )
  private val searchRegion: SearchScreenFragment = SearchScreenFragment.newInstance(
      SearchScreenFragment.TypeName.Region,
      this
  )

  private val presenter = InviteFriendsPresenter(this)
  /**
   * The same list objects are given to the adapter, so they are changed in place and never
   * reassigned.
   */
  private val friendList = mutableListOf<Friend>()
  private val selectedFriends = mutableListOf<Friend>()
  private var chatRoomId = ""
  private var isFreshInvite = true
  /**
   * Replaced on each runRefresh because a cancelled java.util.Timer cannot schedule new tasks.
   */
  private var refreshDelayer = Timer()

  /**
   * Filters keyed "game", "platform" and "region" sent with every friend request; picking "all" in
   * any dialog swaps in an empty map, dropping all three keys at once.
   */
  private var filterFriends = mutableMapOf<String, String>()

  override fun onPrepare() {
    friendList.clear()
    selectedFriends.clear()
    friendListDetailedAdapter =
        FriendListDetailedAdapter(this, this, friendList, selectedFriends, isFreshInvite)

    rv_friend_list.layoutManager = LinearLayoutManager(this)
    rv_friend_list.adapter = friendListDetailedAdapter

    // In add-more mode each tap invites at once, so confirm is hidden and back is shown; fresh
    // mode starts with confirm disabled until a friend is selected.
    if (!isFreshInvite) {
      tv_skip_invite_friends.invisible()
      btn_confirm_invite.gone()
      iv_back.visible()

      tv_sub_title_desc_invite_friends
          .text = this.getStringRes(R.string.label_share_this_link_to_your_friends)
    } else {
      tv_skip_invite_friends.visible()
      btn_confirm_invite.visible()
      iv_back.invisible()

      btn_confirm_invite.isEnabled = false
      btn_confirm_invite.toggleSetTextColor()
      btn_confirm_invite.background =
          ContextCompat.getDrawable(this, R.drawable.background_button_red_disable)

      tv_sub_title_desc_invite_friends
          .text = this.getStringRes(R.string.label_invite_friends_by_share_this_link_to_them)
    }

    et_filter_game.setOnClickListener {
      openSelectGame()
    }
    et_filter_platform.setOnClickListener {
      openSelectPlatform()
    }
    et_filter_region.setOnClickListener {
      openSelectRegion()
    }

    et_search_input.textChanges()
        .debounce(1500)
        .onEach {
          // Passes non-blank text and the empty string, so clearing the box reloads the full list,
          // while whitespace-only text is skipped; debounce waits for 1500 ms without typing, and
          // resetPage makes the results start from the first page.
          if (!it.isNullOrBlank() || it?.isEmpty() == true) {
            presenter.resetPage()
            onSearchFriend(it.toString())
          }
        }
        .launchIn(lifecycleScope)

    rv_friend_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Loads the next page once the last visible row is within two of the end, e.g. 20 items
        // with last visible position 18 gives 20 <= 20; this check runs on every scroll event that
        // meets it.
        if (layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 2) {
          onSearchFriend(et_search_input.text.toString())
        }
      }
    })

    tv_skip_invite_friends.setOnClickListener { onSkipPressed() }
    btn_confirm_invite.setOnClickListener { onConfirmPressed() }
    iv_back.setOnClickListener { onBackPressed() }

    // Registered here and unregistered in onDestroy.
    EventBus.getDefault().registerGracefully(friendListDetailedAdapter)
    runRefresh()
    presenter.onGetRoomInfo(chatRoomId)
    onSearchFriend(et_search_input.text.toString())

    // Child 3 is the offline view; tapping it reloads only if a connection is back.
    if (!presenter.isConnected(this))
      vf_friend_list.displayedChild = 3
    ll_offline_connection.setOnClickListener {
      loadGetFriendAndRoomInfo()
    }
    et_filter_region.setText(R.string.label_city)
  }

  /**
   * Reloads with an empty query, ignoring any text in the search box.
   */
  private fun loadGetFriendAndRoomInfo() {
    if (presenter.isConnected(this)) {
      vf_friend_list.displayedChild = 0
      presenter.resetPage()
      presenter.onGetFriends(filterFriends, "")
      presenter.onGetRoomInfo(chatRoomId)
    }
  }

  /**
   * A first page unsubscribes presence for the old emails before clearing the list; after
   * appending, every email in the list is subscribed, including ones already subscribed on earlier
   * pages.
   */
  override fun onSuccessGetFriends(friends: List<Friend>, isLoadMore: Boolean, isLastPage: Boolean) {
    if (!isLoadMore) {
      friendListDetailedAdapter?.setSelectedFriends(selectedFriends)
      friendList.map { it.email }.subscribeOnlinePresence(false)
      friendList.clear()
    }

    this.friendList += friends
    this.friendList.map { it.email }.subscribeOnlinePresence()

    rv_friend_list?.adapter?.notifyDataSetChanged()

    // Child 2 when empty but more pages remain, 3 when empty on the last page (the same child as
    // the offline view), otherwise 1 for the list.
    vf_friend_list?.displayedChild =
        if (friendList.isEmpty() && !isLastPage)
          2
        else if (friendList.isEmpty())
          3
        else
          1

    // The not-found view is only made visible here, not hidden again.
    if (friendList.isEmpty() && !et_search_input.text.isNullOrEmpty()) {
      ll_search_not_found.visible()
    }
  }

  /**
   * Both listeners copy whatever tv_invite_link shows when tapped; a null room leaves the text
   * null.
   */
  override fun onSuccessGetRoomInfo(roomData: ChatRoom?) {
    tv_invite_link.text = roomData?.invitationUrl
    tv_invite_link.setOnClickListener {
      val tempToast = appToast(getString(R.string.label_link_copied_to_clipboard))
      tempToast?.setGravity(Gravity.TOP, 0, 0)
      val clipboard: ClipboardManager = (getSystemService(Context.CLIPBOARD_SERVICE) as
          ClipboardManager)
      val clip =
          ClipData.newPlainText("gd_room_invite_link", tv_invite_link.text.toString())

      clipboard.setPrimaryClip(clip)
    }
    btn_copy_link.setOnClickListener {
      val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
      val clip = ClipData.newPlainText("text_room_invite_link", tv_invite_link.text.toString())
      clipboard.setPrimaryClip(clip)
      appToast(getString(R.string.label_link_copied))
    }
  }

  /**
   * Fresh mode has just sent the batch from onConfirmPressed, so it leaves the screen; in add-more
   * mode a null or -1 position does nothing.
   */
  override fun onSuccessInvite(position: Int?) {
    if (isFreshInvite) {
      doneInviting()
    } else {
      if (position != null && position != -1) {
        val friend = friendList.getOrNull(position)
        PeldavikAndroidUtil.runOnUIThread({
          // The friend is captured before the 2000 ms delay and found again by equality, since the
          // list may have been reloaded by then; if it is gone, only the snackbar shows.
          val index = friendList.indexOfFirst { it == friend }
          if (index != -1) {
            friendList[index].isInvited = false
            friendListDetailedAdapter?.notifyItemChanged(index)
          }
          this.createCustomSnackBar(
              resources.getString(R.string.toast_invite_success), R.color.green_0b982a,
              Gravity.TOP)
              .show()}, 2000)
      }
    }
  }

  override fun isJoinHandler(): Boolean = false

  override fun onClickJoinRoom(chatRoom: ChatRoom) {}

  /**
   * Undoes onConfirmPressed, enabling confirm and restoring its label and red background so the
   * user can retry, and hides the overlay.
   */
  override fun onError(error: Error) {
    appToast(Utils.stringifyErrorMessage(error).toString())
    btn_confirm_invite.isEnabled = true
    btn_confirm_invite.toggleSetTextColor()
    btn_confirm_invite.background = ContextCompat.getDrawable(this, R.drawable.background_button_red)
    btn_confirm_invite.text = resources.getString(R.string.label_confirm_search)
    showLoadingOverlay(false)
  }

  /**
   * Mirrors the add-more success path: after 2000 ms the row's isInvited is reset and the error
   * message is shown in red.
   */
  override fun onFailedInvite(error: Error, position: Int?) {
    if (position != null && position != -1) {
      val friend = friendList.getOrNull(position)
      PeldavikAndroidUtil.runOnUIThread(
          {
            val index = friendList.indexOfFirst { it == friend }
            if (index != -1) {
              friendList[index].isInvited = false
              friendListDetailedAdapter?.notifyItemChanged(index)
            }
            this.createCustomSnackBar(Utils.stringifyErrorMessage(error).toString(),
                R.color.red_ed3a3a, Gravity.TOP)
                .show()
          },
          2000
      )
    }
  }

  /**
   * Fresh mode only collects the friend and enables confirm; otherwise a single-email invite is
   * sent now, with the position so the result callbacks can update that row.
   */
  override fun onSelectedFriend(friend: Friend, position: Int) {
    if (isFreshInvite) {
      selectedFriends += friend
      btn_confirm_invite.isEnabled = true
      btn_confirm_invite.toggleSetTextColor()
      btn_confirm_invite.background = ContextCompat.getDrawable(this, R.drawable.background_button_red)
    } else {
      presenter.onSendInvite(InviteRoomParticipantsBodyRequest(listOf(friend.email)), chatRoomId, position)
    }
  }

  /**
   * Confirm is disabled only when the last selected friend is removed.
   */
  override fun onUnselectedFriend(friend: Friend) {
    selectedFriends -= friend
    if (selectedFriends.isEmpty()) {
      btn_confirm_invite.isEnabled = false
      btn_confirm_invite.toggleSetTextColor()
      btn_confirm_invite.background = ContextCompat.getDrawable(this, R.drawable.background_button_red_disable)
    }
  }

  override fun onSearchScreenDismissed() {
  }

  override fun onSelectFilter(type: SearchScreenFragment.TypeName) {
  }

  /**
   * The "all" cases are checked first, each clearing its label, reloading and returning; otherwise
   * selected is cast to the open dialog's type, e.g. a Game titled X sets filterFriends["game"] to
   * X, and the list reloads from page one.
   */
  override fun setSearchSelection(type: String, selected: Any) {
    if (searchGame.isAdded && selected == "all") {
      filterFriends = mutableMapOf()
      et_filter_game.setText(R.string.label_game)
      presenter.resetPage()
      onSearchFriend(et_search_input.text.toString())
      selectedFilterGame = null
      searchGame.dismiss()
      return
    }

    if (searchPlatform.isAdded && selected == "all") {
      filterFriends = mutableMapOf()
      et_filter_platform.setText(R.string.label_platform)
      presenter.resetPage()
      onSearchFriend(et_search_input.text.toString())
      selectedFilterPlatform = null
      searchPlatform.dismiss()
      return
    }

    if (searchRegion.isAdded && selected == "all") {
      filterFriends = mutableMapOf()
      et_filter_region.setText(getString(R.string.label_city))
      presenter.resetPage()
      onSearchFriend(et_search_input.text.toString())
      selectedFilterRegion = null
      searchRegion.dismiss()
      return
    }
    if (searchGame.isAdded) {
      selected as Game
      filterFriends["game"] = selected.title
      selectedFilterGame = selected.title
      et_filter_game.setText(selected.title)
      et_filter_game.clearFocus()
      searchGame.dismiss()
    }
    if (searchPlatform.isAdded) {
      selected as GamePlatform
      filterFriends["platform"] = selected.title
      selectedFilterPlatform = selected.title
      et_filter_platform.setText(selected.title)
      et_filter_platform.clearFocus()
      searchPlatform.dismiss()
    }
    if (searchRegion.isAdded) {
      selected as Region
      filterFriends["region"] = selected.name
      selectedFilterRegion = selected.name
      et_filter_region.setText(selected.name)
      et_filter_region.clearFocus()
      searchRegion.dismiss()
    }
    presenter.resetPage()
    onSearchFriend(et_search_input.text.toString())
  }

  /**
   * The preselection is set before show so the dialog starts with the last choice.
   */
  private fun openSelectGame() {
    searchGame.setPreselectedName(selectedFilterGame)
    searchGame.show(supportFragmentManager, SearchScreenFragment.TAG)
    searchGame.isUseFilter(true)
  }

  private fun openSelectPlatform() {
    searchPlatform.setPreselectedName(selectedFilterPlatform)
    searchPlatform.show(supportFragmentManager, SearchScreenFragment.TAG)
    searchPlatform.isUseFilter(true)
  }

  private fun openSelectRegion() {
    searchRegion.setPreselectedName(selectedFilterRegion)
    searchRegion.show(supportFragmentManager, SearchScreenFragment.TAG)
    searchRegion.isUseFilter(true)
  }

  /**
   * Keeps one pending task: each run cancels the old timer, and after 5000 ms updates presence on
   * the UI thread and schedules the next run unless the activity is destroyed.
   */
  private fun runRefresh() {
    refreshDelayer.cancel()
    refreshDelayer = Timer()
    refreshDelayer.schedule(object : TimerTask() {
      override fun run() {
        PeldavikAndroidUtil.runOnUIThread({
          friendListDetailedAdapter?.updatePresence()
          if (!isDestroyed) runRefresh()
        })
      }
    }, 5_000)
  }

  private fun onSearchFriend(query: String) {
    presenter.onGetFriends(filterFriends, query)
  }

  private fun onSkipPressed() {
    doneInviting()
  }

  /**
   * Fresh mode clears the selection, opens the chat room in a new task and finishes; add-more mode
   * shows a toast and calls super.onBackPressed, bypassing this class's override.
   */
  private fun doneInviting() {
    showLoadingOverlay(false)

    if (isFreshInvite) {
      selectedFriends.clear()
      ChatRoomActivity.launch(this, chatRoomParcel, Intent.FLAG_ACTIVITY_NEW_TASK)
      finish()
    } else {
      hideLoading()
      appToast(getString(R.string.toast_invite_success))
      super.onBackPressed()
    }
  }

  /**
   * The button is disabled to block repeat sends; all selected emails go in one request without a
   * position, which onSuccessInvite handles by finishing.
   */
  private fun onConfirmPressed() {
    btn_confirm_invite.text = getString(R.string.label_inviting)
    btn_confirm_invite.isEnabled = false
    btn_confirm_invite.toggleSetTextColor()
    presenter.onSendInvite(
        InviteRoomParticipantsBodyRequest(selectedFriends.map { it.email }), chatRoomId
    )
    showLoadingOverlay()
  }

  override fun onBackPressed() {
    // Back is ignored in fresh mode, so skip and confirm are the only ways out.
    if (isFreshInvite)
      return

    if (!selectedFriends.isNullOrEmpty() && isFreshInvite) {
      showLoading()
      presenter.onSendInvite(
          InviteRoomParticipantsBodyRequest(selectedFriends.map { it.email }), chatRoomId
      )
    } else {
      super.onBackPressed()
    }
  }

  /**
   * Reads the extras before onPrepare because it depends on isFreshInvite and chatRoomId; the !!
   * calls throw if chatRoomData or its id is missing.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val intent = intent
    chatRoomParcel = intent.getParcelableExtra("chatRoomData")!!
    chatRoomId = chatRoomParcel.id!!
    isFreshInvite = intent.getBooleanExtra("isFreshInvite", true)
    onPrepare()
  }

  /**
   * Cancelling the timer stops any pending refresh; a refresh already posted to the UI thread
   * still runs once but stops rescheduling through the isDestroyed check.
   */
  override fun onDestroy() {
    this.friendList.map { it.email }.subscribeOnlinePresence(false)
    EventBus.getDefault().unregisterGracefully(friendListDetailedAdapter)
    presenter.onDestroy()
    refreshDelayer.cancel()
    super.onDestroy()
  }
}
