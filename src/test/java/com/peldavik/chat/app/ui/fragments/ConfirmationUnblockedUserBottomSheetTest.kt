package com.peldavik.chat.app.ui.fragments

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.peldavik.chat.R
import com.peldavik.chat.domain.User
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = id.co.obrolia.AppApplication::class)
class ConfirmationUnblockedUserBottomSheetTest {

    @Test
    fun rotatingWhileTheSheetIsOpenClosesItInsteadOfCrashing() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val sheet = ConfirmationUnblockedUserBottomSheet.newInstance(
            object : ConfirmationUnblockedUserBottomSheet.OnConfirmationUnblockedUserBottomSheetInteractionListener {
                override fun onUnBlockUserUserConfirmation(userId: String, position: Int) = Unit
            }
        )
        sheet.setBlockedUser(User("", "", "7", "budi", "Budi", "budi@chat.example", usersId = 7), 0)
        sheet.show(activity.supportFragmentManager, ConfirmationUnblockedUserBottomSheet.TAG)
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.tvUser).text.contains("budi"))

        // the recreated sheet comes back through its no-argument constructor, without the user
        val recreated = controller.recreate().get()
        recreated.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        assertNull(recreated.supportFragmentManager.findFragmentByTag(ConfirmationUnblockedUserBottomSheet.TAG))
    }
}
