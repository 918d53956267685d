// The properties the Android Extensions plugin generates for layout bottom_sheet_post (no plugin runs here).
package kotlinx.android.synthetic.main.bottom_sheet_post

import id.co.obrolia.R

val androidx.fragment.app.Fragment.ll_update_post: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_update_post)

val androidx.fragment.app.Fragment.ll_delete_post: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_delete_post)

val androidx.fragment.app.Fragment.ll_report_post: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_report_post)

val androidx.fragment.app.Fragment.ll_bookmark_post: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_bookmark_post)

val androidx.fragment.app.Fragment.vf_bookmark: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_bookmark)

val androidx.fragment.app.Fragment.iv_bookmark: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_bookmark)

val androidx.fragment.app.Fragment.tv_bookmark_post: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_bookmark_post)

val androidx.fragment.app.Fragment.ll_add_as_friend: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_add_as_friend)

val androidx.fragment.app.Fragment.vf_friend_status: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_friend_status)

val androidx.fragment.app.Fragment.tv_add_friend: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_add_friend)

val androidx.fragment.app.Fragment.ll_send_direct_message: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_send_direct_message)

val androidx.fragment.app.Fragment.vf_send_direct_message: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_send_direct_message)

val androidx.fragment.app.Fragment.tv_send_direct_message: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_send_direct_message)
