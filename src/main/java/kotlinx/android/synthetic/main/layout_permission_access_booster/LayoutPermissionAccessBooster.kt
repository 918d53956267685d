// The properties the Android Extensions plugin generates for layout layout_permission_access_booster (no plugin runs here).
package kotlinx.android.synthetic.main.layout_permission_access_booster

import id.co.obrolia.R

val android.app.Activity.btnAllow: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnAllow)!!

val androidx.fragment.app.Fragment.btnAllow: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btnAllow)!!

val android.app.Dialog.btnAllow: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnAllow)!!
