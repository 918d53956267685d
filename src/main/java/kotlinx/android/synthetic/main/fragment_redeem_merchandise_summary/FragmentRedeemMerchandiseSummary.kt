// The properties the Android Extensions plugin generates for layout fragment_redeem_merchandise_summary (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_redeem_merchandise_summary

import id.co.obrolia.R

val androidx.fragment.app.Fragment.constraint_redeem_merchandise_address_summary: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.constraint_redeem_merchandise_address_summary)

val androidx.fragment.app.Fragment.text_redeem_merchandise_city_region: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.text_redeem_merchandise_city_region)

val androidx.fragment.app.Fragment.text_redeem_merchandise_full_address: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.text_redeem_merchandise_full_address)

val androidx.fragment.app.Fragment.text_redeem_merchandise_product_name: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.text_redeem_merchandise_product_name)

val androidx.fragment.app.Fragment.text_redeem_merchandise_product_point: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.text_redeem_merchandise_product_point)

val androidx.fragment.app.Fragment.spinner_redeem_merchandise_shipping: android.widget.Spinner
    get() = requireView().findViewById<android.widget.Spinner>(R.id.spinner_redeem_merchandise_shipping)

val androidx.fragment.app.Fragment.text_redeem_merchandise_shipping_point: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.text_redeem_merchandise_shipping_point)

val androidx.fragment.app.Fragment.text_redeem_merchandise_amount_point: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.text_redeem_merchandise_amount_point)

val androidx.fragment.app.Fragment.button_redeem_merchandise_proceed: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.button_redeem_merchandise_proceed)
