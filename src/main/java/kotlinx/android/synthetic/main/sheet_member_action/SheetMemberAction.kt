// The properties the Android Extensions plugin generates for layout sheet_member_action (no plugin runs here).
package kotlinx.android.synthetic.main.sheet_member_action

import com.peldavik.chat.R

val android.app.Activity.tv_ban_member: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_ban_member)!!

val androidx.fragment.app.Fragment.tv_ban_member: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_ban_member)!!

val android.app.Dialog.tv_ban_member: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_ban_member)!!

val android.app.Activity.tv_kick_member: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_kick_member)!!

val androidx.fragment.app.Fragment.tv_kick_member: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_kick_member)!!

val android.app.Dialog.tv_kick_member: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_kick_member)!!

val android.app.Activity.tv_suspend_member: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_suspend_member)!!

val androidx.fragment.app.Fragment.tv_suspend_member: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_suspend_member)!!

val android.app.Dialog.tv_suspend_member: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_suspend_member)!!

val android.app.Activity.tv_unban_member: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_unban_member)!!

val androidx.fragment.app.Fragment.tv_unban_member: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_unban_member)!!

val android.app.Dialog.tv_unban_member: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_unban_member)!!

val android.app.Activity.tv_unsuspend_member: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_unsuspend_member)!!

val androidx.fragment.app.Fragment.tv_unsuspend_member: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_unsuspend_member)!!

val android.app.Dialog.tv_unsuspend_member: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_unsuspend_member)!!
