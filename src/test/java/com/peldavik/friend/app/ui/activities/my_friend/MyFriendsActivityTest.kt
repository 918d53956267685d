package com.peldavik.friend.app.ui.activities.my_friend

import android.app.Application
import android.content.Intent
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSingleton
import com.peldavik.friend.FriendApplication
import com.peldavik.friend.FriendConfig
import com.peldavik.friend.R
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionBottomSheet
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionConfirmationBottomSheet
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MyFriendsActivityTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppSingleton.init(app)
        FriendApplication.init(app, FriendConfig())
    }

    private fun friend(id: String) = Friends(null, "Name $id", null, "p$id", "u$id", "dg$id", "user$id", "friend")

    // Created only: the resume refresh would go to the network.
    private fun controller() = Robolectric.buildActivity(
        MyFriendsActivity::class.java, Intent(app, MyFriendsActivity::class.java)
    ).create().start()

    private fun open() = controller().get()

    private fun MyFriendsActivity.count() = findViewById<TextView>(R.id.tv_my_friends).text.toString()
    private fun MyFriendsActivity.rows() = findViewById<RecyclerView>(R.id.rv_my_friends).adapter!!.itemCount

    @Test
    fun aPageOfFriendsIsCountedFromTheServerTotalAndListed() {
        val activity = open()

        activity.onSuccessGetFriends(ListFriends(total = 12, currentPage = 1, lastPage = 2, list = listOf(friend("1"), friend("2"))))

        assertEquals(app.getString(R.string.label_count_my_friends, "12"), activity.count())
        assertEquals(1, activity.findViewById<ViewFlipper>(R.id.vf_content_my_firends).displayedChild)
        assertEquals(1, activity.findViewById<ViewFlipper>(R.id.vf_my_friends).displayedChild)
        assertEquals(2, activity.rows())
    }

    @Test
    fun blockingTheOnlyFriendRemovesItsRowAndShowsTheEmptyState() {
        val activity = open()
        activity.onSuccessGetFriends(ListFriends(total = 1, list = listOf(friend("1"))))

        activity.onSuccessBlockUserByPeldavikUserId(false, "p1")

        assertEquals(app.getString(R.string.label_count_my_friends, "0"), activity.count())
        assertEquals(0, activity.findViewById<ViewFlipper>(R.id.vf_my_friends).displayedChild)
        assertEquals(0, activity.rows())
    }

    @Test
    fun aFriendUnfriendedFromItsMenuAfterARotationLeavesTheList() {
        val controller = controller()
        controller.get().onSuccessGetFriends(ListFriends(total = 1, list = listOf(friend("1"))))
        controller.get().onItemClick(friend("1"), "action_menu_friend")
        ShadowLooper.idleMainLooper()

        val activity = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        activity.onSuccessGetFriends(ListFriends(total = 1, list = listOf(friend("1"))))
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<FriendActionBottomSheet>().single()
        sheet.requireView().findViewById<android.view.View>(R.id.llUnfriend).performClick()
        ShadowLooper.idleMainLooper()
        activity.supportFragmentManager.fragments.filterIsInstance<FriendActionConfirmationBottomSheet>().single()
        // the server's answer to the confirmed unfriend
        activity.onSuccessDeleteFriend("dg1")

        assertEquals(app.getString(R.string.label_count_my_friends, "0"), activity.count())
        assertEquals(0, activity.rows())
    }

    @Test
    fun theUnfriendConfirmationComesBackAfterARotationAndStillNamesTheFriend() {
        val controller = controller()
        controller.get().onDeleteFriendConfirmation(friend("1"))
        ShadowLooper.idleMainLooper()

        val activity = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<FriendActionConfirmationBottomSheet>().single()
        assertEquals(app.getString(R.string.label_confirmation_unfriend, "user1"),
            sheet.requireView().findViewById<TextView>(R.id.tvConfirmation).text.toString())
    }
}
