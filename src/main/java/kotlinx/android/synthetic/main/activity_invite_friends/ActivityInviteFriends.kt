// The properties the Android Extensions plugin generates for layout activity_invite_friends (no plugin runs here).
package kotlinx.android.synthetic.main.activity_invite_friends

import com.peldavik.chat.R

val android.app.Activity.btn_confirm_invite: com.google.android.material.button.MaterialButton
    get() = findViewById<com.google.android.material.button.MaterialButton>(R.id.btn_confirm_invite)!!

val androidx.fragment.app.Fragment.btn_confirm_invite: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById<com.google.android.material.button.MaterialButton>(R.id.btn_confirm_invite)!!

val android.app.Activity.btn_copy_link: android.widget.ImageButton
    get() = findViewById<android.widget.ImageButton>(R.id.btn_copy_link)!!

val androidx.fragment.app.Fragment.btn_copy_link: android.widget.ImageButton
    get() = requireView().findViewById<android.widget.ImageButton>(R.id.btn_copy_link)!!

val android.app.Activity.et_filter_game: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_filter_game)!!

val androidx.fragment.app.Fragment.et_filter_game: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.et_filter_game)!!

val android.app.Activity.et_filter_platform: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_filter_platform)!!

val androidx.fragment.app.Fragment.et_filter_platform: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.et_filter_platform)!!

val android.app.Activity.et_filter_region: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_filter_region)!!

val androidx.fragment.app.Fragment.et_filter_region: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.et_filter_region)!!

val android.app.Activity.et_search_input: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_search_input)!!

val androidx.fragment.app.Fragment.et_search_input: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_search_input)!!

val android.app.Activity.ll_search_not_found: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_search_not_found)!!

val androidx.fragment.app.Fragment.ll_search_not_found: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_search_not_found)!!

val android.app.Activity.rv_friend_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_friend_list)!!

val androidx.fragment.app.Fragment.rv_friend_list: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_friend_list)!!

val android.app.Activity.tv_invite_link: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_invite_link)!!

val androidx.fragment.app.Fragment.tv_invite_link: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_invite_link)!!

val android.app.Activity.tv_sub_title_desc_invite_friends: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_sub_title_desc_invite_friends)!!

val androidx.fragment.app.Fragment.tv_sub_title_desc_invite_friends: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_sub_title_desc_invite_friends)!!

val android.app.Activity.vf_friend_list: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_friend_list)!!

val androidx.fragment.app.Fragment.vf_friend_list: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_friend_list)!!

val android.app.Activity.iv_back: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_back)!!

val androidx.fragment.app.Fragment.iv_back: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_back)!!

val android.app.Activity.tv_skip_invite_friends: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_skip_invite_friends)!!

val androidx.fragment.app.Fragment.tv_skip_invite_friends: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_skip_invite_friends)!!

val android.app.Activity.ll_offline_connection: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_offline_connection)!!

val androidx.fragment.app.Fragment.ll_offline_connection: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_offline_connection)!!
