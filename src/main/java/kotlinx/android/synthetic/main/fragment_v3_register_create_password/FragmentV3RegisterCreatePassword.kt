// The properties the Android Extensions plugin generates for layout fragment_v3_register_create_password (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_v3_register_create_password

import id.co.obrolia.R

val androidx.fragment.app.Fragment.tilPassword: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilPassword)

val androidx.fragment.app.Fragment.edtPassword: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.edtPassword)

val androidx.fragment.app.Fragment.tilConfirmationPassword: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilConfirmationPassword)

val androidx.fragment.app.Fragment.edtConfirmationPassword: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.edtConfirmationPassword)

val androidx.fragment.app.Fragment.btnContinue: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btnContinue)
