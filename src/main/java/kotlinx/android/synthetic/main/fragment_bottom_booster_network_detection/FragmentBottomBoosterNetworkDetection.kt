// The properties the Android Extensions plugin generates for layout fragment_bottom_booster_network_detection (no plugin runs here).
package kotlinx.android.synthetic.main.fragment_bottom_booster_network_detection

import id.co.obrolia.R

val android.app.Activity.btnSettings: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnSettings)!!

val androidx.fragment.app.Fragment.btnSettings: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btnSettings)!!

val android.app.Dialog.btnSettings: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnSettings)!!

val android.app.Activity.btnCancel: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnCancel)!!

val androidx.fragment.app.Fragment.btnCancel: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btnCancel)!!

val android.app.Dialog.btnCancel: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnCancel)!!

val android.app.Activity.imgLogoGame: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgLogoGame)!!

val androidx.fragment.app.Fragment.imgLogoGame: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.imgLogoGame)!!

val android.app.Dialog.imgLogoGame: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgLogoGame)!!

val android.app.Activity.txtDialogTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtDialogTitle)!!

val androidx.fragment.app.Fragment.txtDialogTitle: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.txtDialogTitle)!!

val android.app.Dialog.txtDialogTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtDialogTitle)!!

val android.app.Activity.txtDialogDescription: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtDialogDescription)!!

val androidx.fragment.app.Fragment.txtDialogDescription: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.txtDialogDescription)!!

val android.app.Dialog.txtDialogDescription: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtDialogDescription)!!
