package id.co.obrolia.presentation.page.login

import android.app.Activity
import app.events.ProfileSyncedEvent
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.app.misc.ChatRoomParcel
import com.peldavik.chat.app.ui.activities.JoinChatRoomActivity
import com.peldavik.chat.app.ui.activities.MainActivity
import com.peldavik.chat.app.ui.v2.fragments.ChatRoomsV2FragmentTest
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.sdk.chat.core.PeldavikCore
import id.co.obrolia.AppApplication
import id.co.obrolia.testing.ChatApi
import id.co.obrolia.testing.SignedIn
import okhttp3.mockwebserver.MockResponse
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A room joined while signed out: the chat sends the user to sign in with the room, and the finished sign-in hands
 * the join and the room on to the chat's entry, which signs in to the chat server and opens the room's join page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class LoginChatHandOffTest {

    @Test
    fun aJoinStartedSignedOutGoesOnToTheChatAfterSignIn() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PeldavikApplication.peldavikConfig!!.getAuthorizedListener()!!
            .unAuthorized(host, "join_room", ChatRoom(id = 7, uniqueId = "mabar7", title = "Mabar Malam"))
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, login).setup()

        EventBus.getDefault().post(ProfileSyncedEvent()) // what a finished sign-in posts

        val chat = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, chat.component!!.className)
        assertEquals("join_room", chat.getStringExtra("type"))
        assertEquals("mabar7", chat.getParcelableExtra<ChatRoomParcel>("chatRoomData")!!.uniqueId)
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()

        // the chat's entry signs the user in to the chat server and opens the room's join page
        SignedIn.user()
        PeldavikCore.clearUser()
        try {
            ChatApi { request ->
                if (request.path!!.endsWith("/peldavik/auth")) ChatRoomsV2FragmentTest.signedIn("budi@chat.example", "Budi")
                else MockResponse().setResponseCode(404)
            }.use {
                val entry = Robolectric.buildActivity(MainActivity::class.java, chat).setup()
                var join = shadowOf(app).nextStartedActivity
                for (i in 0 until 50) {
                    if (join != null) break
                    Thread.sleep(100)
                    ShadowLooper.idleMainLooper()
                    join = shadowOf(app).nextStartedActivity
                }
                assertEquals(JoinChatRoomActivity::class.java.name, join!!.component!!.className)
                assertEquals("mabar7", join.getParcelableExtra<ChatRoomParcel>("chatRoomData")!!.uniqueId)
                entry.pause().stop().destroy()
            }
        } finally {
            PeldavikCore.clearUser()
            SignedIn.out()
        }
    }
}
