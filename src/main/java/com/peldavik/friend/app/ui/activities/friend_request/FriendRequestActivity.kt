/*
 * Shows a paged list of incoming friend requests and sends user actions to the presenter. onResume
 * shows the loading child of the content flipper and schedules a refresh 500 ms later on a timer.
 * onSuccessGetFriendsRequest then switches to the list, updates the count label and either
 * replaces or extends listFriendRequest, the same list the adapter was given. Accept and ignore go
 * through the presenter, while close edits the list locally; each removal also lowers
 * totalFriendsRequest and refreshes the label. Scrolling until the last row is fully visible asks
 * for the next page.
 */
package com.peldavik.friend.app.ui.activities.friend_request

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldavik.friend.FriendApplication
import com.peldavik.friend.R
import com.peldavik.friend.app.ui.activities.search_friend.SearchFriendActivity
import com.peldavik.friend.app.ui.adapters.FriendsAdapter
import com.peldavik.friend.app.ui.base.BaseActivity
import com.peldavik.friend.domain.entity.common.Error
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class FriendRequestActivity : BaseActivity(R.layout.activity_friend_request), FriendRequestView.View {
  internal val presenter: FriendRequestView.Presenter by lazy { FriendRequestPresenter(this) }
  private val friendsRequestAdapter: FriendsAdapter by lazy { FriendsAdapter(this::onItemClick, false, 2) }
  /**
   * Submitted to the adapter on refresh; later appends and removals change this same list in place
   * and only notify the adapter.
   */
  private var listFriendRequest: MutableList<Friends>? = mutableListOf()

  /**
   * Total reported by the server, not the list size. It is lowered locally on ignore or close, and
   * it drives the count label, search enabling, icon tint and empty state.
   */
  private var totalFriendsRequest: Int = 0
  private var isSearchActive = false

  /**
   * Kept so setupCountFriendsRequest can tint the first item's icon; while it is still null,
   * tinting is skipped.
   */
  private var menu: Menu? = null

  /**
   * Replaced on every resume and cancelled on pause, so at most one delayed refresh is pending.
   */
  private var refreshTimer: Timer? = null

  override fun onPrepare() {
  }

  /**
   * Dispatches adapter actions by string key. Profile and message actions pass a Gson JSON payload
   * to the configured authorized listener. Accept and ignore call the presenter with the request
   * id, which is empty when friends is null. Close removes the item locally with no server call.
   */
  private fun onItemClick(friends: Friends?, action: String) {
    when (action) {
      "action_profile_friend",
      "action_profile_friend_request" -> {
        if (friends != null) {
          val json = Gson().toJson(friends)
          FriendApplication.friendConfig?.authorizedListener?.authorized(
              this,
              "other_profile",
              json
          )
        }
      }
      "action_message_friend" -> {
        try {
          val data = mutableMapOf<String, String>()
          data["isForum"] = "true"
          data["peldavikUserId"] = friends?.peldavikUserId.orEmpty()
          data["username"] = friends?.username.orEmpty()
          data["avatar"] = friends?.avatar.orEmpty()

          val json = Gson().toJson(data)
          // With no config or listener set, the message action does nothing.
          val user = FriendApplication.friendConfig ?: return
          val listener = user.authorizedListener ?: return

          listener.authorized(this, "personal_chat", json.toString())
        } catch (e: ClassNotFoundException) {
          Timber.e(e.message)
        }
      }
      "action_accept_friend_request" -> presenter.acceptFriendRequest(
          friends?.friendRequestId.orEmpty()
      )
      "action_ignore_friend_request" -> presenter.ignoreFriendRequest(
          friends?.friendRequestId.orEmpty()
      )
      "action_close_friend_request" -> {
        // Removes every entry with that id but lowers the total only once.
        listFriendRequest?.removeAll { it.friendRequestId == friends?.friendRequestId }
        totalFriendsRequest--
        setupCountFriendsRequest()
        friendsRequestAdapter.notifyDataSetChanged()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupToolbar()
    onPrepare()
    setupView()
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    this.menu = menu
    menuInflater.inflate(R.menu.action_bar_search_menu, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val itemId = item.itemId

    // Search opens only while there is at least one request; isSearchActive is set in
    // setupCountFriendsRequest.
    if (itemId == R.id.action_bar_search) {
      if (isSearchActive) {
        val intent = Intent(this, SearchFriendActivity::class.java)
        intent.putExtra("is_friend_request", true)
        startActivity(intent)
      }
    }

    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // Child 0 stays visible until the first response switches to child 1.
    findViewById<ViewFlipper>(R.id.vf_content_friend_request).displayedChild = 0
    refreshTimer?.cancel()
    refreshTimer = Timer("RefreshList", false)
    refreshTimer?.schedule(object : TimerTask() {
      override fun run() {
        // Runs on the timer's thread after 500 ms and loads page 1 as a refresh.
        presenter.getListFriendsRequest(true)
      }
    }, 500)
  }

  override fun onPause() {
    // A refresh that has not fired yet is dropped when the activity pauses.
    refreshTimer?.cancel()
    refreshTimer = null
    super.onPause()
  }

  override fun onSuccessAcceptFriendRequest(friendRequestId: String) {
    // The accepted item stays in the list; only its status changes, and its row is redrawn with
    // the item as payload.
    val friends = listFriendRequest?.find { it.friendRequestId == friendRequestId }
    friends?.friendshipStatus = "friend"
    if (listFriendRequest?.indexOf(friends) != null) {
      val index = listFriendRequest?.indexOf(friends) ?: -1
      friendsRequestAdapter.notifyItemChanged(index, friends)
    }
  }

  override fun onSuccessGetFriendsRequest(items: ListFriends, isRefresh: Boolean) {
    findViewById<ViewFlipper>(R.id.vf_content_friend_request).displayedChild = 1
    // A missing total counts as 0, which shows the empty state.
    totalFriendsRequest = items.total ?: 0
    setupCountFriendsRequest()
    // On refresh the list is cleared before adding, so it holds only the first page.
    if (isRefresh) listFriendRequest?.clear()
    listFriendRequest?.addAll(items.list ?: emptyList())
    if (isRefresh) {
      friendsRequestAdapter.submitList(listFriendRequest)
      friendsRequestAdapter.notifyDataSetChanged()
    } else {
      // Start of the new rows, for example 15 items after adding 5 gives position 10, so 5 rows
      // are inserted at 10.
      val position = (listFriendRequest?.size ?: 0) - (items.list?.size ?: 0)
      friendsRequestAdapter.notifyItemRangeInserted(position, items.list?.size ?: 0)
    }
  }

  override fun onSuccessIgnoreFriendRequest(friendRequestId: String) {
    // Mirrors the close action, but runs only after the server confirms.
    listFriendRequest?.removeAll { it.friendRequestId == friendRequestId }
    totalFriendsRequest--
    setupCountFriendsRequest()
    friendsRequestAdapter.notifyDataSetChanged()
  }

  override fun onError(error: Error) {
  }

  private fun setupToolbar() {
    val viewColor =
      ColorDrawable(ContextCompat.getColor(this, R.color.grey_1b1d21))
    title = this.resources.getString(R.string.label_friend_request)
    supportActionBar?.setBackgroundDrawable(viewColor)
  }

  /**
   * Updates every view that depends on totalFriendsRequest, so it must run after each change to
   * that count.
   */
  private fun setupCountFriendsRequest() {
    findViewById<TextView>(R.id.tv_friends_request).text =
      this.resources.getString(
          R.string.label_count_friends_request,
          totalFriendsRequest.toString()
      )
    isSearchActive = totalFriendsRequest > 0

    val icon = menu?.getItem(0)?.icon
    if (icon != null) {
      if (totalFriendsRequest > 0) {
        DrawableCompat.setTint(
            icon,
            ContextCompat.getColor(this, R.color.fontPrimary)
        )
      } else {
        DrawableCompat.setTint(
            icon,
            ContextCompat.getColor(this, R.color.grey_69707e)
        )
      }
    }
    // Child 0 is the empty state when the total is zero; child 1 holds the list otherwise.
    findViewById<ViewFlipper>(R.id.vf_friends_request).displayedChild =
      if (totalFriendsRequest == 0) 0 else 1
  }

  private fun setupView() {
    val manager = LinearLayoutManager(this)
    val recyclerView = findViewById<RecyclerView>(R.id.rv_friend_request)
    recyclerView.adapter = friendsRequestAdapter
    recyclerView.setHasFixedSize(true)
    recyclerView.layoutManager = manager
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Fires on every scroll event while the last row is fully visible; the presenter's
        // isLoading and page == -1 checks stop overlapping requests and requests past the end.
        if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) {
          presenter.getListFriendsRequest(false)
        }
      }
    })
  }
}
