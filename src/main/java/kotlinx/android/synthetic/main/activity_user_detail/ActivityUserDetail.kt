// The properties the Android Extensions plugin generates for layout activity_user_detail (no plugin runs here).
package kotlinx.android.synthetic.main.activity_user_detail

import com.peldavik.chat.R

val android.app.Activity.civ_avatar: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.civ_avatar)!!

val androidx.fragment.app.Fragment.civ_avatar: com.google.android.material.imageview.ShapeableImageView
    get() = requireView().findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.civ_avatar)!!

val android.app.Activity.civ_badge_icon: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.civ_badge_icon)!!

val androidx.fragment.app.Fragment.civ_badge_icon: com.google.android.material.imageview.ShapeableImageView
    get() = requireView().findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.civ_badge_icon)!!

val android.app.Activity.cl_block_user: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_block_user)!!

val androidx.fragment.app.Fragment.cl_block_user: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_block_user)!!

val android.app.Activity.cl_report_user: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_report_user)!!

val androidx.fragment.app.Fragment.cl_report_user: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_report_user)!!

val android.app.Activity.cl_send_dg_point: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_send_dg_point)!!

val androidx.fragment.app.Fragment.cl_send_dg_point: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_send_dg_point)!!

val android.app.Activity.cl_send_dg_voucher: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_send_dg_voucher)!!

val androidx.fragment.app.Fragment.cl_send_dg_voucher: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_send_dg_voucher)!!

val android.app.Activity.cl_user_badge: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_user_badge)!!

val androidx.fragment.app.Fragment.cl_user_badge: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_user_badge)!!

val android.app.Activity.cl_user_info: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_user_info)!!

val androidx.fragment.app.Fragment.cl_user_info: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_user_info)!!

val android.app.Activity.rv_groups_in_common: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_groups_in_common)!!

val androidx.fragment.app.Fragment.rv_groups_in_common: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_groups_in_common)!!

val android.app.Activity.switch_mute_user: android.widget.Switch
    get() = findViewById<android.widget.Switch>(R.id.switch_mute_user)!!

val androidx.fragment.app.Fragment.switch_mute_user: android.widget.Switch
    get() = requireView().findViewById<android.widget.Switch>(R.id.switch_mute_user)!!

val android.app.Activity.tv_badge_name: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_badge_name)!!

val androidx.fragment.app.Fragment.tv_badge_name: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_badge_name)!!

val android.app.Activity.tv_groups_in_common: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_groups_in_common)!!

val androidx.fragment.app.Fragment.tv_groups_in_common: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_groups_in_common)!!

val android.app.Activity.tv_minimum_points_needed: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_minimum_points_needed)!!

val androidx.fragment.app.Fragment.tv_minimum_points_needed: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_minimum_points_needed)!!

val android.app.Activity.tv_user_name: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_user_name)!!

val androidx.fragment.app.Fragment.tv_user_name: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_user_name)!!

val android.app.Activity.view_border_top_1: android.view.View
    get() = findViewById<android.view.View>(R.id.view_border_top_1)!!

val androidx.fragment.app.Fragment.view_border_top_1: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.view_border_top_1)!!

val android.app.Activity.chat_action_bar: androidx.appcompat.widget.Toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.chat_action_bar)!!

val androidx.fragment.app.Fragment.chat_action_bar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.chat_action_bar)!!

val android.app.Activity.ib_back: android.widget.ImageButton
    get() = findViewById<android.widget.ImageButton>(R.id.ib_back)!!

val androidx.fragment.app.Fragment.ib_back: android.widget.ImageButton
    get() = requireView().findViewById<android.widget.ImageButton>(R.id.ib_back)!!

val android.app.Activity.img_room: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.img_room)!!

val androidx.fragment.app.Fragment.img_room: com.google.android.material.imageview.ShapeableImageView
    get() = requireView().findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.img_room)!!

val android.app.Activity.iv_official_room: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_official_room)!!

val androidx.fragment.app.Fragment.iv_official_room: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_official_room)!!

val android.app.Activity.iv_private_room: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_private_room)!!

val androidx.fragment.app.Fragment.iv_private_room: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_private_room)!!

val android.app.Activity.tvAppBarTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAppBarTitle)!!

val androidx.fragment.app.Fragment.tvAppBarTitle: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvAppBarTitle)!!
