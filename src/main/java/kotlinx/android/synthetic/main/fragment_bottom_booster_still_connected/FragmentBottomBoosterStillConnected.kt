// The properties the Android Extensions plugin generates for layout fragment_bottom_booster_still_connected (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_bottom_booster_still_connected

import id.co.obrolia.R

val android.app.Activity.txtDialogTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtDialogTitle)!!

val androidx.fragment.app.Fragment.txtDialogTitle: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.txtDialogTitle)!!

val android.app.Dialog.txtDialogTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtDialogTitle)!!

val android.app.Activity.btnContinue: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnContinue)!!

val androidx.fragment.app.Fragment.btnContinue: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btnContinue)!!

val android.app.Dialog.btnContinue: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnContinue)!!

val android.app.Activity.btnCancel: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnCancel)!!

val androidx.fragment.app.Fragment.btnCancel: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btnCancel)!!

val android.app.Dialog.btnCancel: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnCancel)!!
