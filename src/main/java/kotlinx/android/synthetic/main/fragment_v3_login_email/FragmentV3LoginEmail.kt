// The properties the Android Extensions plugin generates for layout fragment_v3_login_email (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_v3_login_email

import id.co.obrolia.R

val androidx.fragment.app.Fragment.tilEmail: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilEmail)

val androidx.fragment.app.Fragment.edtEmail: id.co.obrolia.helper.custom_view.TranslationEditText
    get() = requireView().findViewById<id.co.obrolia.helper.custom_view.TranslationEditText>(R.id.edtEmail)

val androidx.fragment.app.Fragment.btnLogin: id.co.obrolia.helper.custom_view.TranslationMaterialButton
    get() = requireView().findViewById<id.co.obrolia.helper.custom_view.TranslationMaterialButton>(R.id.btnLogin)
