package com.peldavik.friend.app.ui.activities.friend_request

import android.app.Application
import android.content.Intent
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSingleton
import com.peldavik.friend.FriendApplication
import com.peldavik.friend.FriendConfig
import com.peldavik.friend.R
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FriendRequestActivityTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppSingleton.init(app)
        FriendApplication.init(app, FriendConfig())
    }

    private fun request(id: String) = Friends(null, "Name $id", id, "p$id", "u$id", "dg$id", "user$id", "waiting_response")

    // Created only: the resume refresh would go to the network.
    private fun open() = Robolectric.buildActivity(
        FriendRequestActivity::class.java, Intent(app, FriendRequestActivity::class.java)
    ).create().start().get()

    private fun FriendRequestActivity.count() = findViewById<TextView>(R.id.tv_friends_request).text.toString()

    @Test
    fun aPageOfRequestsIsCountedFromTheServerTotalAndListed() {
        val activity = open()

        activity.onSuccessGetFriendsRequest(ListFriends(total = 5, list = listOf(request("1"), request("2"))), true)

        assertEquals(app.getString(R.string.label_count_friends_request, "5"), activity.count())
        assertEquals(1, activity.findViewById<ViewFlipper>(R.id.vf_friends_request).displayedChild)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_friend_request).adapter!!.itemCount)
    }

    @Test
    fun ignoringTheLastRequestShowsTheEmptyState() {
        val activity = open()
        activity.onSuccessGetFriendsRequest(ListFriends(total = 1, list = listOf(request("1"))), true)

        activity.onSuccessIgnoreFriendRequest("1")

        assertEquals(app.getString(R.string.label_count_friends_request, "0"), activity.count())
        assertEquals(0, activity.findViewById<ViewFlipper>(R.id.vf_friends_request).displayedChild)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_friend_request).adapter!!.itemCount)
    }
}
