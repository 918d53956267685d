// The properties the Android Extensions plugin generates for layout fragment_room_info (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_room_info

import com.peldavik.chat.R

val android.app.Activity.btn_delete_room: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btn_delete_room)!!

val androidx.fragment.app.Fragment.btn_delete_room: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btn_delete_room)!!

val android.app.Activity.btn_update_room: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btn_update_room)!!

val androidx.fragment.app.Fragment.btn_update_room: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btn_update_room)!!

val android.app.Activity.btn_upload_logo: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.btn_upload_logo)!!

val androidx.fragment.app.Fragment.btn_upload_logo: com.google.android.material.imageview.ShapeableImageView
    get() = requireView().findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.btn_upload_logo)!!

val android.app.Activity.civ_uploaded_image: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.civ_uploaded_image)!!

val androidx.fragment.app.Fragment.civ_uploaded_image: com.google.android.material.imageview.ShapeableImageView
    get() = requireView().findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.civ_uploaded_image)!!

val android.app.Activity.et_room_choose_game: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_room_choose_game)!!

val androidx.fragment.app.Fragment.et_room_choose_game: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_room_choose_game)!!

val android.app.Activity.et_room_choose_platform: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_room_choose_platform)!!

val androidx.fragment.app.Fragment.et_room_choose_platform: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_room_choose_platform)!!

val android.app.Activity.et_room_choose_regions: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_room_choose_regions)!!

val androidx.fragment.app.Fragment.et_room_choose_regions: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_room_choose_regions)!!

val android.app.Activity.et_room_description: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_room_description)!!

val androidx.fragment.app.Fragment.et_room_description: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_room_description)!!

val android.app.Activity.et_room_name: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_room_name)!!

val androidx.fragment.app.Fragment.et_room_name: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_room_name)!!

val android.app.Activity.il_room_choose_platform: com.peldavik.chat.app.ui.components.CustomTextInputLayout
    get() = findViewById<com.peldavik.chat.app.ui.components.CustomTextInputLayout>(R.id.il_room_choose_platform)!!

val androidx.fragment.app.Fragment.il_room_choose_platform: com.peldavik.chat.app.ui.components.CustomTextInputLayout
    get() = requireView().findViewById<com.peldavik.chat.app.ui.components.CustomTextInputLayout>(R.id.il_room_choose_platform)!!

val android.app.Activity.sc_is_private_room: com.google.android.material.switchmaterial.SwitchMaterial
    get() = findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.sc_is_private_room)!!

val androidx.fragment.app.Fragment.sc_is_private_room: com.google.android.material.switchmaterial.SwitchMaterial
    get() = requireView().findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.sc_is_private_room)!!

val android.app.Activity.til_room_name: com.peldavik.chat.app.ui.components.CustomTextInputLayout
    get() = findViewById<com.peldavik.chat.app.ui.components.CustomTextInputLayout>(R.id.til_room_name)!!

val androidx.fragment.app.Fragment.til_room_name: com.peldavik.chat.app.ui.components.CustomTextInputLayout
    get() = requireView().findViewById<com.peldavik.chat.app.ui.components.CustomTextInputLayout>(R.id.til_room_name)!!

val android.app.Activity.vf_upload_image: android.widget.ViewFlipper
    get() = findViewById<android.widget.ViewFlipper>(R.id.vf_upload_image)!!

val androidx.fragment.app.Fragment.vf_upload_image: android.widget.ViewFlipper
    get() = requireView().findViewById<android.widget.ViewFlipper>(R.id.vf_upload_image)!!
