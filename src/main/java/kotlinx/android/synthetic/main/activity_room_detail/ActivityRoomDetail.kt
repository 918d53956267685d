// The properties the Android Extensions plugin generates for layout activity_room_detail (no plugin runs here).
package kotlinx.android.synthetic.main.activity_room_detail

import com.peldavik.chat.R

val android.app.Activity.btn_request_private_room: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btn_request_private_room)!!

val androidx.fragment.app.Fragment.btn_request_private_room: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btn_request_private_room)!!

val android.app.Activity.et_search_member: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_search_member)!!

val androidx.fragment.app.Fragment.et_search_member: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.et_search_member)!!

val android.app.Activity.ll_header: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_header)!!

val androidx.fragment.app.Fragment.ll_header: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_header)!!

val android.app.Activity.ll_leave_room_button: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_leave_room_button)!!

val androidx.fragment.app.Fragment.ll_leave_room_button: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_leave_room_button)!!

val android.app.Activity.ll_report_room_button: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_report_room_button)!!

val androidx.fragment.app.Fragment.ll_report_room_button: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_report_room_button)!!

val android.app.Activity.ll_room_action_section: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_room_action_section)!!

val androidx.fragment.app.Fragment.ll_room_action_section: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_room_action_section)!!

val android.app.Activity.rv_room_member: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_room_member)!!

val androidx.fragment.app.Fragment.rv_room_member: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_room_member)!!

val android.app.Activity.switch_mute_room: android.widget.Switch
    get() = findViewById<android.widget.Switch>(R.id.switch_mute_room)!!

val androidx.fragment.app.Fragment.switch_mute_room: android.widget.Switch
    get() = requireView().findViewById<android.widget.Switch>(R.id.switch_mute_room)!!

val android.app.Activity.tv_label_join_private_room: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_label_join_private_room)!!

val androidx.fragment.app.Fragment.tv_label_join_private_room: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_label_join_private_room)!!

val android.app.Activity.tv_member_online: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_member_online)!!

val androidx.fragment.app.Fragment.tv_member_online: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_member_online)!!

val android.app.Activity.tv_total_member: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_total_member)!!

val androidx.fragment.app.Fragment.tv_total_member: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_total_member)!!

val android.app.Activity.vf_room_detail: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_room_detail)!!

val androidx.fragment.app.Fragment.vf_room_detail: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_room_detail)!!

val android.app.Activity.vf_room_member: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_room_member)!!

val androidx.fragment.app.Fragment.vf_room_member: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_room_member)!!

val android.app.Activity.ib_back: android.widget.ImageButton
    get() = findViewById<android.widget.ImageButton>(R.id.ib_back)!!

val androidx.fragment.app.Fragment.ib_back: android.widget.ImageButton
    get() = requireView().findViewById<android.widget.ImageButton>(R.id.ib_back)!!

val android.app.Activity.img_room: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.img_room)!!

val androidx.fragment.app.Fragment.img_room: com.google.android.material.imageview.ShapeableImageView
    get() = requireView().findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.img_room)!!

val android.app.Activity.iv_private_room: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_private_room)!!

val androidx.fragment.app.Fragment.iv_private_room: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_private_room)!!

val android.app.Activity.tvAppBarTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAppBarTitle)!!

val androidx.fragment.app.Fragment.tvAppBarTitle: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvAppBarTitle)!!

val android.app.Activity.header_chat_avatar: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.header_chat_avatar)!!

val androidx.fragment.app.Fragment.header_chat_avatar: com.google.android.material.imageview.ShapeableImageView
    get() = requireView().findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.header_chat_avatar)!!

val android.app.Activity.header_icon_right: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.header_icon_right)!!

val androidx.fragment.app.Fragment.header_icon_right: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.header_icon_right)!!

val android.app.Activity.header_room_name: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.header_room_name)!!

val androidx.fragment.app.Fragment.header_room_name: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.header_room_name)!!

val android.app.Activity.header_room_sub_info: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.header_room_sub_info)!!

val androidx.fragment.app.Fragment.header_room_sub_info: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.header_room_sub_info)!!

val android.app.Activity.ll_offline_connection: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_offline_connection)!!

val androidx.fragment.app.Fragment.ll_offline_connection: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_offline_connection)!!
