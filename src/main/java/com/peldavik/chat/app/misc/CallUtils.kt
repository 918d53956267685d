/*
 * Tints the status bar green while a call is connected and transparent otherwise, and offers
 * helpers for that call. Each onChangeStatusBarColor overload reads onCurrentCall once, when it
 * runs, so the colour holds until it is called again. getCallInfo formats the stored call info
 * into a label, and onLaunchCurrentCall resumes the call through DgCall.
 */
package com.peldavik.chat.app.misc

import android.app.Activity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.garvono.PreferenceStore
import com.peldavik.call.dg.DgCall
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R

class CallUtils {

    companion object {
        @JvmStatic
        fun onChangeStatusBarColor(activity: Activity) {
            val window = activity.window
            // statusBarColor only takes effect once the window draws the system bar background and
            // translucent status is off.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = if (onCurrentCall()) {
                ContextCompat.getColor(activity, R.color.green_03831d)
            } else {
                ContextCompat.getColor(activity, R.color.transparent)
            }
        }

        @JvmStatic
        fun onChangeStatusBarColor(fragment: Fragment) {
            val activity = fragment.activity
            val window = activity?.window
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // If the fragment has no activity, the safe-call assignment skips its right side, so
            // requireActivity runs only while the fragment is attached.
            window?.statusBarColor = if (onCurrentCall()) {
                ContextCompat.getColor(fragment.requireActivity(), R.color.green_03831d)
            } else {
                ContextCompat.getColor(fragment.requireActivity(), R.color.transparent)
            }
        }

        fun getCallInfo() = PeldavikApplication.context
            .getString(R.string.label_connected_call, PreferenceStore.getInfo())

        fun onCurrentCall(): Boolean {
            // Only an exact match counts. Any other stored name, or none at all, means no current
            // call.
            return PreferenceStore.getName() == "Connected"
        }

        fun onLaunchCurrentCall() {
            DgCall.resumeCall()
        }
    }
}
