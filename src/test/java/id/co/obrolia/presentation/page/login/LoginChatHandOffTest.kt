package id.co.obrolia.presentation.page.login

import android.app.Activity
import app.events.ProfileSyncedEvent
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.app.misc.ChatRoomParcel
import com.peldavik.chat.app.ui.activities.MainActivity
import com.peldavik.chat.domain.ChatRoom
import id.co.obrolia.AppApplication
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

/**
 * A room joined while signed out: the chat sends the user to sign in with the room, and the finished sign-in hands
 * the join and the room on to the chat's entry (which then signs in to the chat server and opens the join).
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
    }
}
