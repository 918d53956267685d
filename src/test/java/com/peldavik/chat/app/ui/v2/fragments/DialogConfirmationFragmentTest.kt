package com.peldavik.chat.app.ui.v2.fragments

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.peldavik.chat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogConfirmationFragmentTest {

    /** The screen that asks: it answers the dialog. */
    class Host : FragmentActivity(), DialogConfirmationFragment.DialogConfirmationListener {
        val answers = mutableListOf<Boolean?>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
            super.onCreate(savedInstanceState)
        }

        override fun onConfirmationYes(isJoinedDirectCall: Boolean?) {
            answers.add(isJoinedDirectCall)
        }
    }

    private val answers = mutableListOf<Boolean?>()
    private val listener = object : DialogConfirmationFragment.DialogConfirmationListener {
        override fun onConfirmationYes(isJoinedDirectCall: Boolean?) {
            answers.add(isJoinedDirectCall)
        }
    }

    private fun show(): DialogConfirmationFragment {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val dialog = DialogConfirmationFragment.newInstance(listener, "Leave call?", "You will leave the call.", true)
        dialog.show(activity.supportFragmentManager, "confirm")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun showsTheQuestionAndAnswersYesWithTheFlag() {
        val dialog = show()
        val view = dialog.requireView()
        assertEquals("Leave call?", view.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("You will leave the call.", view.findViewById<TextView>(R.id.tv_message)!!.text.toString())

        view.findViewById<android.view.View>(R.id.btn_yes)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<Boolean?>(true), answers)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun noOnlyCloses() {
        val dialog = show()
        dialog.requireView().findViewById<android.view.View>(R.id.btn_no)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(answers.isEmpty())
        assertFalse(dialog.isAdded)
    }

    @Test
    fun afterARotationTheDialogStillAsksTheSameAndAnswersTheScreen() {
        val controller = Robolectric.buildActivity(Host::class.java)
        val activity = controller.setup().get()
        DialogConfirmationFragment.newInstance(activity, "Leave call?", "You will leave the call.", true)
            .show(activity.supportFragmentManager, "confirm")
        activity.supportFragmentManager.executePendingTransactions()

        val recreated = controller.recreate().get()
        recreated.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val shown = recreated.supportFragmentManager.findFragmentByTag("confirm") as DialogConfirmationFragment
        assertEquals("Leave call?", shown.requireView().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        shown.requireView().findViewById<android.view.View>(R.id.btn_yes)!!.performClick()
        assertEquals(listOf<Boolean?>(true), recreated.answers)
    }
}
