package com.peldavik.friend.app.ui.activities.search_friend

import android.app.Application
import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.core.AppSingleton
import com.peldavik.friend.FriendApplication
import com.peldavik.friend.FriendConfig
import com.peldavik.friend.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchFriendActivityTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppSingleton.init(app)
        FriendApplication.init(app, FriendConfig())
    }

    private fun captionFor(intent: Intent): String {
        val activity = Robolectric.buildActivity(SearchFriendActivity::class.java, intent).setup().get()
        return activity.findViewById<TextView>(R.id.tv_label_search_caption).text.toString()
    }

    @Test
    fun captionFollowsWhetherFriendRequestsAreSearched() {
        val requests = Intent(app, SearchFriendActivity::class.java).putExtra("is_friend_request", true)
        val friends = Intent(app, SearchFriendActivity::class.java)

        assertEquals(app.getString(R.string.search_friend_request_caption), captionFor(requests))
        assertEquals(app.getString(R.string.search_friend_caption), captionFor(friends))
    }
}
