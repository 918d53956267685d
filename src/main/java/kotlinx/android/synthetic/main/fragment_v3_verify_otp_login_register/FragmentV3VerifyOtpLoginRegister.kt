// The properties the Android Extensions plugin generates for layout fragment_v3_verify_otp_login_register (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_v3_verify_otp_login_register

import id.co.obrolia.R

val androidx.fragment.app.Fragment.tvAccount: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvAccount)

val androidx.fragment.app.Fragment.otpView: id.salt.otpview.OtpView
    get() = requireView().findViewById<id.salt.otpview.OtpView>(R.id.otpView)

val androidx.fragment.app.Fragment.btnContinue: id.co.obrolia.helper.custom_view.TranslationMaterialButton
    get() = requireView().findViewById<id.co.obrolia.helper.custom_view.TranslationMaterialButton>(R.id.btnContinue)

val androidx.fragment.app.Fragment.txtResendCode: id.co.obrolia.helper.custom_view.TranslationTextView
    get() = requireView().findViewById<id.co.obrolia.helper.custom_view.TranslationTextView>(R.id.txtResendCode)

val androidx.fragment.app.Fragment.tvCodeExpiryCountdown: id.co.obrolia.helper.custom_view.TranslationTextView
    get() = requireView().findViewById<id.co.obrolia.helper.custom_view.TranslationTextView>(R.id.tvCodeExpiryCountdown)
