// The properties the Android Extensions plugin generates for layout fragment_user_profile (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_user_profile

import com.peldavik.chat.R

val android.app.Activity.ll_add_friend: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_add_friend)!!

val androidx.fragment.app.Fragment.ll_add_friend: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_add_friend)!!

val android.app.Activity.ll_block_user: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_block_user)!!

val androidx.fragment.app.Fragment.ll_block_user: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_block_user)!!

val android.app.Activity.ll_copy_message: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_copy_message)!!

val androidx.fragment.app.Fragment.ll_copy_message: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_copy_message)!!

val android.app.Activity.ll_gift_point: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_gift_point)!!

val androidx.fragment.app.Fragment.ll_gift_point: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_gift_point)!!

val android.app.Activity.ll_gift_voucher: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_gift_voucher)!!

val androidx.fragment.app.Fragment.ll_gift_voucher: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_gift_voucher)!!

val android.app.Activity.ll_list_blocked_user: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_list_blocked_user)!!

val androidx.fragment.app.Fragment.ll_list_blocked_user: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_list_blocked_user)!!

val android.app.Activity.ll_report_user: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_report_user)!!

val androidx.fragment.app.Fragment.ll_report_user: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_report_user)!!

val android.app.Activity.ll_send_personal_chat: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_send_personal_chat)!!

val androidx.fragment.app.Fragment.ll_send_personal_chat: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_send_personal_chat)!!

val android.app.Activity.ll_user_badge: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.ll_user_badge)!!

val androidx.fragment.app.Fragment.ll_user_badge: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.ll_user_badge)!!

val android.app.Activity.shimmer_block_user: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmer_block_user)!!

val androidx.fragment.app.Fragment.shimmer_block_user: com.facebook.shimmer.ShimmerFrameLayout
    get() = requireView().findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmer_block_user)!!

val android.app.Activity.shimmer_gift_point: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmer_gift_point)!!

val androidx.fragment.app.Fragment.shimmer_gift_point: com.facebook.shimmer.ShimmerFrameLayout
    get() = requireView().findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmer_gift_point)!!

val android.app.Activity.shimmer_gift_voucher: com.facebook.shimmer.ShimmerFrameLayout
    get() = findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmer_gift_voucher)!!

val androidx.fragment.app.Fragment.shimmer_gift_voucher: com.facebook.shimmer.ShimmerFrameLayout
    get() = requireView().findViewById<com.facebook.shimmer.ShimmerFrameLayout>(R.id.shimmer_gift_voucher)!!

val android.app.Activity.tv_add_friend: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_add_friend)!!

val androidx.fragment.app.Fragment.tv_add_friend: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_add_friend)!!

val android.app.Activity.tv_block_user: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_block_user)!!

val androidx.fragment.app.Fragment.tv_block_user: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_block_user)!!

val android.app.Activity.tv_blocked_user: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_blocked_user)!!

val androidx.fragment.app.Fragment.tv_blocked_user: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_blocked_user)!!

val android.app.Activity.tv_send_gift_voucher: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_send_gift_voucher)!!

val androidx.fragment.app.Fragment.tv_send_gift_voucher: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_send_gift_voucher)!!

val android.app.Activity.vf_add_friend: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_add_friend)!!

val androidx.fragment.app.Fragment.vf_add_friend: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_add_friend)!!

val android.app.Activity.vf_block_user: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_block_user)!!

val androidx.fragment.app.Fragment.vf_block_user: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_block_user)!!

val android.app.Activity.vf_gifting_point: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_gifting_point)!!

val androidx.fragment.app.Fragment.vf_gifting_point: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_gifting_point)!!

val android.app.Activity.vf_gifting_voucher: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_gifting_voucher)!!

val androidx.fragment.app.Fragment.vf_gifting_voucher: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_gifting_voucher)!!

val android.app.Activity.view_user_info: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.view_user_info)!!

val androidx.fragment.app.Fragment.view_user_info: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.view_user_info)!!

val android.app.Activity.civ_avatar: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.civ_avatar)!!

val androidx.fragment.app.Fragment.civ_avatar: com.google.android.material.imageview.ShapeableImageView
    get() = requireView().findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.civ_avatar)!!

val android.app.Activity.civ_user_badge: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.civ_user_badge)!!

val androidx.fragment.app.Fragment.civ_user_badge: com.google.android.material.imageview.ShapeableImageView
    get() = requireView().findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.civ_user_badge)!!

val android.app.Activity.iv_member_offline: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_member_offline)!!

val androidx.fragment.app.Fragment.iv_member_offline: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_member_offline)!!

val android.app.Activity.iv_member_online: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_member_online)!!

val androidx.fragment.app.Fragment.iv_member_online: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_member_online)!!

val android.app.Activity.tv_member_full_name: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_member_full_name)!!

val androidx.fragment.app.Fragment.tv_member_full_name: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_member_full_name)!!

val android.app.Activity.tv_member_name: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_member_name)!!

val androidx.fragment.app.Fragment.tv_member_name: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_member_name)!!

val android.app.Activity.tv_user_badge: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_user_badge)!!

val androidx.fragment.app.Fragment.tv_user_badge: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_user_badge)!!

val android.app.Activity.tv_user_points: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_user_points)!!

val androidx.fragment.app.Fragment.tv_user_points: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_user_points)!!

val android.app.Activity.vf_user_bagde: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_user_bagde)!!

val androidx.fragment.app.Fragment.vf_user_bagde: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_user_bagde)!!
