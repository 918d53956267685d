package com.peldavik.chat.app.ui.fragments

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.TypeProductError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StatusPromoChatSheetFragmentTest {

    private fun show(type: TypeProductError, platforms: List<String>?, isProduct: Boolean): StatusPromoChatSheetFragment {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val sheet = StatusPromoChatSheetFragment.newInstance()
        sheet.setData(type, platforms, isProduct)
        sheet.show(activity.supportFragmentManager, "status")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return sheet
    }

    private fun StatusPromoChatSheetFragment.text(id: Int) =
        requireView().findViewById<AppCompatTextView>(id)!!.text.toString()

    @Test
    fun platformErrorNamesTheAvailablePlatforms() {
        val sheet = show(TypeProductError.PLATFORM, listOf("ios", "unknown", "web"), isProduct = true)

        assertEquals("Only on iOS, , Web", sheet.text(R.id.tv_title_message))
        assertEquals("This can only be used on iOS, , Web.", sheet.text(R.id.tv_body_message))
    }

    @Test
    fun expiredTournamentAndOverQuotaShowTheirTexts() {
        val expired = show(TypeProductError.EXPIRED, null, isProduct = false)
        assertEquals("Expired tournament", expired.text(R.id.tv_title_message))
        assertEquals("This tournament has ended.", expired.text(R.id.tv_body_message))

        val quota = show(TypeProductError.OVERQUOTA, null, isProduct = true)
        assertEquals("Over quota", quota.text(R.id.tv_title_message))
    }

    @Test
    fun aSheetRecreatedByTheSystemShowsItsPlatformsAgain() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        StatusPromoChatSheetFragment.newInstance().apply { setData(TypeProductError.PLATFORM, listOf("ios", "web")) }
            .show(activity.supportFragmentManager, "status")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        // rotated: the system makes the sheet again through its no-argument constructor
        val recreated = controller.recreate().get()
        recreated.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val sheet = recreated.supportFragmentManager.findFragmentByTag("status") as StatusPromoChatSheetFragment
        assertEquals("Only on iOS, Web", sheet.text(R.id.tv_title_message))
    }
}
