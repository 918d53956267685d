/*
 * Shows a list of blocked users and lets one be unblocked after a confirmation sheet. Each resume
 * resets the flipper to child 0 and, 500 ms later, asks the presenter for a fresh list; its
 * success callback fills userList and picks child 1 (empty) or 2 (list). Unblock taps open the
 * reused sheet, whose confirmation finds the user by id and passes it to the presenter. A
 * successful unblock removes that user, posts an event on the default EventBus and shows a toast.
 */
package com.peldavik.chat.app.ui.activities

import app.format.orZero

import android.os.Bundle
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.UnBlockedUserParticipantEvent
import com.peldavik.chat.app.misc.addOrUpdateUser
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.ui.adapters.MemberListBlockedAdapter
import com.peldavik.chat.app.ui.fragments.ConfirmationUnblockedUserBottomSheet
import com.peldavik.chat.app.ui.presenters.BlockedUsersPresenter
import com.peldavik.chat.app.ui.views.BlockedUsers
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.User
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class BlockedUsersActivity : BaseActivity(R.layout.activity_blocked_users), BlockedUsers.View,
    MemberListBlockedAdapter.OnMemberListBlockedAdapterInteractionListener,
    ConfirmationUnblockedUserBottomSheet.OnConfirmationUnblockedUserBottomSheetInteractionListener {

    private val presenter: BlockedUsers.Presenter by lazy { BlockedUsersPresenter(this) }
    /**
     * Handed to the adapter in onPrepare and afterwards only changed in place, never reassigned.
     */
    private var userList: MutableList<User> = mutableListOf()
    private var blockedUsersAdapter: MemberListBlockedAdapter? = null
    /**
     * Created once with this activity as listener and reused for every unblock request.
     */
    private val confirmationBlockedUserBottomSheet = ConfirmationUnblockedUserBottomSheet.newInstance(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        onPrepare()
    }

    override fun onPrepare() {
        blockedUsersAdapter =
            MemberListBlockedAdapter(this, userList, presenter.onGetUserData(), this)

        findViewById<RecyclerView>(R.id.rv_list_blocked_user)?.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list_blocked_user)?.adapter = blockedUsersAdapter
    }

    override fun onResume() {
        super.onResume()
        findViewById<ViewFlipper>(R.id.vf_blocked_users)?.displayedChild = 0
        // Each resume makes a new non-daemon Timer; its one-shot task runs on the timer thread
        // after 500 ms with refresh = true, so the next success callback clears the list first.
        val timer = Timer("RefreshList", false)
        timer.schedule(object : TimerTask() {
            override fun run() {
                presenter.onGetUsersBlocked(true)
            }
        }, 500L)
    }

    override fun onSuccessGetUsersBlocked(users: List<User>, refresh: Boolean) {
        // With refresh false, incoming users are merged into the current list instead of replacing
        // it.
        if (refresh) userList.clear()
        userList.addOrUpdateUser(users)
        blockedUsersAdapter?.notifyDataSetChanged()

        // Three users give child 2 (list); zero users, or no adapter (count taken as 0), give
        // child 1 (empty).
        findViewById<ViewFlipper>(R.id.vf_blocked_users).displayedChild = when ((blockedUsersAdapter?.itemCount ?: 0) > 0) {
            true -> 2
            else -> 1
        }
    }

    override fun onSuccessUnBlockedUser(blockedUser: User?, position: Int) {
        // The list may have changed since the confirmation sheet opened, so the user is dropped by id.
        userList.removeAll { it.peldavikUsersId == blockedUser?.peldavikUsersId }
        blockedUsersAdapter?.notifyDataSetChanged()

        // orZero turns a null item count into 0, so a missing adapter also shows the empty child.
        if (blockedUsersAdapter?.itemCount.orZero() == 0) {
            findViewById<ViewFlipper>(R.id.vf_blocked_users)?.displayedChild = 1
        }
        // The posted name is null when blockedUser is null.
        EventBus.getDefault().post(UnBlockedUserParticipantEvent(blockedUser?.userName))
        appToast(getString(R.string.label_success_unblock))
    }

    override fun onError(error: Error) {
    }

    override fun onUnBlockUser(user: User, position: Int) {
        // Showing only when the sheet is not already added keeps a second tap from showing the
        // same instance twice.
        when (!confirmationBlockedUserBottomSheet.isAdded) {
            true -> {
                confirmationBlockedUserBottomSheet.setBlockedUser(user, position)
                confirmationBlockedUserBottomSheet?.show(supportFragmentManager, ConfirmationUnblockedUserBottomSheet.TAG)
            }
            false -> {}
        }
    }

    override fun onUnBlockUserUserConfirmation(dgUserId: String, position: Int) {
        // An id no longer in the list makes this do nothing.
        userList.firstOrNull { it.peldavikUsersId == dgUserId }?.let { presenter.onUnBlockedUser(it, position) }
    }

    override fun onClickUser(user: User) {
        // JSONObject.quote wraps each value as an escaped JSON string; friendshipStatus is always
        // "blocking".
        val data = """
            {"avatar":${JSONObject.quote(user.avatar)},"friendshipStatus":"blocking","fullname":${JSONObject.quote(user.fullName)},"peldavikUserId":${JSONObject.quote(user.peldavikUsersId)},"userId":${JSONObject.quote(user.dgUsersId)},"dgId":${JSONObject.quote(user.dgId)},"username":${JSONObject.quote(user.userName)}}
        """.trimIndent()

        // If the config or its listener is null the safe calls skip it and the tap does nothing.
        PeldavikApplication.peldavikConfig?.getAuthorizedListener()?.authorized(
            this, "other_profile_blocked", data
        )
    }

    private fun setupToolbar() {
        title = resources.getString(R.string.label_blocked_users)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
