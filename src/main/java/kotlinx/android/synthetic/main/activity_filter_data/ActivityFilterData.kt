// The properties the Android Extensions plugin generates for layout activity_filter_data (no plugin runs here).
package kotlinx.android.synthetic.main.activity_filter_data

import com.peldavik.chat.R

val android.app.Activity.btn_submit: com.peldavik.commons.ui.view.button.QButtonView
    get() = findViewById<com.peldavik.commons.ui.view.button.QButtonView>(R.id.btn_submit)!!

val androidx.fragment.app.Fragment.btn_submit: com.peldavik.commons.ui.view.button.QButtonView
    get() = requireView().findViewById<com.peldavik.commons.ui.view.button.QButtonView>(R.id.btn_submit)!!

val android.app.Activity.et_search: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_search)!!

val androidx.fragment.app.Fragment.et_search: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_search)!!

val android.app.Activity.nv_filter_list: androidx.core.widget.NestedScrollView
    get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.nv_filter_list)!!

val androidx.fragment.app.Fragment.nv_filter_list: androidx.core.widget.NestedScrollView
    get() = requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.nv_filter_list)!!

val android.app.Activity.rv_filter_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_filter_list)!!

val androidx.fragment.app.Fragment.rv_filter_list: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_filter_list)!!

val android.app.Activity.tl_search: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tl_search)!!

val androidx.fragment.app.Fragment.tl_search: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tl_search)!!

val android.app.Activity.vf_filter: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_filter)!!

val androidx.fragment.app.Fragment.vf_filter: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_filter)!!

val android.app.Activity.chat_action_bar: androidx.appcompat.widget.Toolbar
    get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.chat_action_bar)!!

val androidx.fragment.app.Fragment.chat_action_bar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.chat_action_bar)!!

val android.app.Activity.tv_reset_filter: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_reset_filter)!!

val androidx.fragment.app.Fragment.tv_reset_filter: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_reset_filter)!!

val android.app.Activity.tv_title_filter: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_title_filter)!!

val androidx.fragment.app.Fragment.tv_title_filter: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_title_filter)!!
