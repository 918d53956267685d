// The properties the Android Extensions plugin generates for layout bottom_sheet_friend_action (no plugin runs here).
package kotlinx.android.synthetic.main.bottom_sheet_friend_action

import id.co.obrolia.R

val androidx.fragment.app.Fragment.llSendDirectMessage: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.llSendDirectMessage)

val androidx.fragment.app.Fragment.tvSendDirectMessage: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvSendDirectMessage)

val androidx.fragment.app.Fragment.llUnfriend: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.llUnfriend)

val androidx.fragment.app.Fragment.llBlockUser: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.llBlockUser)

val androidx.fragment.app.Fragment.tvBlockedUser: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvBlockedUser)

val androidx.fragment.app.Fragment.llReportUser: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.llReportUser)
