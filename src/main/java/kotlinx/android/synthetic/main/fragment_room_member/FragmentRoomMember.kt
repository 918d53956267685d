// The properties the Android Extensions plugin generates for layout fragment_room_member (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_room_member

import com.peldavik.chat.R

val android.app.Activity.btn_cancel: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btn_cancel)!!

val androidx.fragment.app.Fragment.btn_cancel: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btn_cancel)!!

val android.app.Activity.btn_decrease_member: androidx.appcompat.widget.AppCompatImageButton
    get() = findViewById<androidx.appcompat.widget.AppCompatImageButton>(R.id.btn_decrease_member)!!

val androidx.fragment.app.Fragment.btn_decrease_member: androidx.appcompat.widget.AppCompatImageButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageButton>(R.id.btn_decrease_member)!!

val android.app.Activity.btn_increase_member: androidx.appcompat.widget.AppCompatImageButton
    get() = findViewById<androidx.appcompat.widget.AppCompatImageButton>(R.id.btn_increase_member)!!

val androidx.fragment.app.Fragment.btn_increase_member: androidx.appcompat.widget.AppCompatImageButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageButton>(R.id.btn_increase_member)!!

val android.app.Activity.btn_update_room: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btn_update_room)!!

val androidx.fragment.app.Fragment.btn_update_room: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btn_update_room)!!

val android.app.Activity.chip_active_member: com.google.android.material.chip.Chip
    get() = findViewById<com.google.android.material.chip.Chip>(R.id.chip_active_member)!!

val androidx.fragment.app.Fragment.chip_active_member: com.google.android.material.chip.Chip
    get() = requireView().findViewById<com.google.android.material.chip.Chip>(R.id.chip_active_member)!!

val android.app.Activity.chip_banned_member: com.google.android.material.chip.Chip
    get() = findViewById<com.google.android.material.chip.Chip>(R.id.chip_banned_member)!!

val androidx.fragment.app.Fragment.chip_banned_member: com.google.android.material.chip.Chip
    get() = requireView().findViewById<com.google.android.material.chip.Chip>(R.id.chip_banned_member)!!

val android.app.Activity.chip_group_member_status: com.google.android.material.chip.ChipGroup
    get() = findViewById<com.google.android.material.chip.ChipGroup>(R.id.chip_group_member_status)!!

val androidx.fragment.app.Fragment.chip_group_member_status: com.google.android.material.chip.ChipGroup
    get() = requireView().findViewById<com.google.android.material.chip.ChipGroup>(R.id.chip_group_member_status)!!

val android.app.Activity.chip_request_member: com.google.android.material.chip.Chip
    get() = findViewById<com.google.android.material.chip.Chip>(R.id.chip_request_member)!!

val androidx.fragment.app.Fragment.chip_request_member: com.google.android.material.chip.Chip
    get() = requireView().findViewById<com.google.android.material.chip.Chip>(R.id.chip_request_member)!!

val android.app.Activity.chip_suspended_member: com.google.android.material.chip.Chip
    get() = findViewById<com.google.android.material.chip.Chip>(R.id.chip_suspended_member)!!

val androidx.fragment.app.Fragment.chip_suspended_member: com.google.android.material.chip.Chip
    get() = requireView().findViewById<com.google.android.material.chip.Chip>(R.id.chip_suspended_member)!!

val android.app.Activity.et_member_limit: androidx.appcompat.widget.AppCompatEditText
    get() = findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.et_member_limit)!!

val androidx.fragment.app.Fragment.et_member_limit: androidx.appcompat.widget.AppCompatEditText
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.et_member_limit)!!

val android.app.Activity.ll_unlimited_member: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_unlimited_member)!!

val androidx.fragment.app.Fragment.ll_unlimited_member: androidx.appcompat.widget.LinearLayoutCompat
    get() = requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_unlimited_member)!!

val android.app.Activity.rv_setting_member_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_setting_member_list)!!

val androidx.fragment.app.Fragment.rv_setting_member_list: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_setting_member_list)!!

val android.app.Activity.tv_empty_member_state: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_empty_member_state)!!

val androidx.fragment.app.Fragment.tv_empty_member_state: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_empty_member_state)!!

val android.app.Activity.vf_setting_member_list: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_setting_member_list)!!

val androidx.fragment.app.Fragment.vf_setting_member_list: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_setting_member_list)!!

val android.app.Activity.ll_offline_connection: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_offline_connection)!!

val androidx.fragment.app.Fragment.ll_offline_connection: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_offline_connection)!!
