package com.peldavik.chat.app.ui.v2.fragments

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.peldavik.chat.R
import com.peldavik.chat.domain.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = id.co.obrolia.AppApplication::class)
class ConfirmationUnblockedUserFragmentTest {

    /** The blocked-users screen that asks: it answers the sheet. */
    class Host : FragmentActivity(), ConfirmationUnblockedUserFragment.OnConfirmationBlockedUserFragmentInteractionListener {
        val unblocked = mutableListOf<Pair<String, Int>>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
            super.onCreate(savedInstanceState)
        }

        override fun onUnBlockUserUserConfirmation(userId: String, position: Int) {
            unblocked.add(userId to position)
        }
    }

    @Test
    fun afterARotationTheSheetStillAsksAboutTheSameUserAndAnswersTheScreen() {
        val controller = Robolectric.buildActivity(Host::class.java)
        val activity = controller.setup().get()
        val sheet = ConfirmationUnblockedUserFragment.newInstance(activity)
        sheet.setBlockedUser(User("", "", "7", "budi", "Budi", "budi@chat.example", usersId = 7), 3)
        sheet.show(activity.supportFragmentManager, ConfirmationUnblockedUserFragment.TAG)
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val recreated = controller.recreate().get()
        recreated.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val shown = recreated.supportFragmentManager.findFragmentByTag(ConfirmationUnblockedUserFragment.TAG)
                as ConfirmationUnblockedUserFragment
        assertTrue(shown.requireView().findViewById<TextView>(R.id.tvUser).text.contains("budi"))
        shown.requireView().findViewById<android.view.View>(R.id.btnAcceptUnblock).performClick()
        assertEquals(listOf("budi@chat.example" to 3), recreated.unblocked)
    }
}
