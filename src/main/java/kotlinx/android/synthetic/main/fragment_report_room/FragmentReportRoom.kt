// The properties the Android Extensions plugin generates for layout fragment_report_room (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_report_room

import com.peldavik.chat.R

val android.app.Activity.btn_submit: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btn_submit)!!

val androidx.fragment.app.Fragment.btn_submit: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btn_submit)!!

val android.app.Activity.et_report_message: androidx.appcompat.widget.AppCompatEditText
    get() = findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.et_report_message)!!

val androidx.fragment.app.Fragment.et_report_message: androidx.appcompat.widget.AppCompatEditText
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.et_report_message)!!

val android.app.Activity.iv_close_report_sheet: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_close_report_sheet)!!

val androidx.fragment.app.Fragment.iv_close_report_sheet: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_close_report_sheet)!!

val android.app.Activity.rv_report_category: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_report_category)!!

val androidx.fragment.app.Fragment.rv_report_category: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_report_category)!!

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

val android.app.Activity.iv_official_room_header: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_official_room_header)!!

val androidx.fragment.app.Fragment.iv_official_room_header: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_official_room_header)!!

val android.app.Activity.iv_private_room_header: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_private_room_header)!!

val androidx.fragment.app.Fragment.iv_private_room_header: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_private_room_header)!!
