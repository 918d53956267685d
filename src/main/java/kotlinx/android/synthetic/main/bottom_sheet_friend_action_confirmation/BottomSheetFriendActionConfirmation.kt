// The properties the Android Extensions plugin generates for layout bottom_sheet_friend_action_confirmation (no plugin runs here).
package kotlinx.android.synthetic.main.bottom_sheet_friend_action_confirmation

import id.co.obrolia.R

val androidx.fragment.app.Fragment.ivAvatar: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.ivAvatar)

val androidx.fragment.app.Fragment.tvConfirmation: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvConfirmation)

val androidx.fragment.app.Fragment.tvSubConfirmation: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvSubConfirmation)

val androidx.fragment.app.Fragment.btnAccept: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btnAccept)

val androidx.fragment.app.Fragment.btnCancel: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btnCancel)
