// The properties the Android Extensions plugin generates for layout fragment_v3_login_enter_password (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_v3_login_enter_password

import id.co.obrolia.R

val androidx.fragment.app.Fragment.tvEmail: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvEmail)

val androidx.fragment.app.Fragment.edtPassword: id.co.obrolia.helper.custom_view.TranslationEditText
    get() = requireView().findViewById<id.co.obrolia.helper.custom_view.TranslationEditText>(R.id.edtPassword)

val androidx.fragment.app.Fragment.tvForgotPassword: id.co.obrolia.helper.custom_view.TranslationTextView
    get() = requireView().findViewById<id.co.obrolia.helper.custom_view.TranslationTextView>(R.id.tvForgotPassword)

val androidx.fragment.app.Fragment.btnContinue: id.co.obrolia.helper.custom_view.TranslationMaterialButton
    get() = requireView().findViewById<id.co.obrolia.helper.custom_view.TranslationMaterialButton>(R.id.btnContinue)
