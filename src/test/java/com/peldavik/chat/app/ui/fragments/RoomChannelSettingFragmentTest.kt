package com.peldavik.chat.app.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.peldavik.chat.app.infrastructures.events.ChannelCreatedEvent
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.domain.Channel
import id.co.obrolia.testing.ChatApi
import okhttp3.mockwebserver.MockResponse
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = id.co.obrolia.AppApplication::class)
class RoomChannelSettingFragmentTest {

    @Test
    fun aChannelCreatedWhileTheListIsOnTheBackStackDoesNotCrash() {
        ChatApi { MockResponse().setBody("{\"data\":{\"data\":[]}}") }.use {
            val controller = Robolectric.buildActivity(FragmentActivity::class.java)
            controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
            val activity = controller.setup().get()
            val room = ParcelableChatRoom("42", "u42", true, true, false, false, false, true,
                "Squad Mabar", "", 1L, "maker", 5, null, false, 1, null, "", false, "all", "", false, false,
                "", "", 0, "", "", "")
            val channels = RoomChannelSettingFragment().apply {
                arguments = Bundle().apply { putParcelable(RoomChannelSettingFragment.ARG_CHAT_ROOM, room) }
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, channels).commitNow()
            settle()

            // another page covers the list: its view goes, the fragment stays on the back stack
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment())
                .addToBackStack(null).commit()
            activity.supportFragmentManager.executePendingTransactions()
            settle()
            assertNull(channels.view)

            EventBus.getDefault().post(ChannelCreatedEvent(Channel(5L)))
            settle()

            // back on the list, its page shows again
            activity.supportFragmentManager.popBackStackImmediate()
            settle()
            assertNotNull(channels.view)
            controller.pause().stop().destroy()
        }
    }

    private fun settle() {
        repeat(20) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
    }
}
